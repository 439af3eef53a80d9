package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

/**
 * Store pickup is available only when no marketplace seller disables it and click & collect is enabled for them.
 */
internal class DeliveryInformationViewModelIsAvailableStorePickupClosure2(
    private val viewModel: DeliveryInformationViewModel
) : () -> Boolean {

    /**
     * Any non-empty disable message wins over the enabled flag; a missing cart response also
     * yields false.
     */
    override fun invoke(): Boolean =
        if (viewModel.getCartResponse()?.ClickCollectDisabledForMarketplaceSellersMessage.isNullOrEmpty()) {
            viewModel.getCartResponse()?.isClickCollectEnabledForMarketplaceSellers == true
        } else {
            false
        }
}
