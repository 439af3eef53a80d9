/*
 * Reports whether a tab shows any validation error by testing that tab's error fields on the view
 * model for non-null values.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class DeliveryInformationViewModelCheckFieldValidationsIsHasErrorClosure2(
    private val tabIndex: Int,
    private val viewModel: DeliveryInformationViewModel,
) : () -> Boolean {
    /**
     * Tab indexes other than 0 and 1 always report false.
     */
    override fun invoke(): Boolean =
        when (tabIndex) {
            0 -> viewModel.genericError.value != null || viewModel.addressError.value != null
            1 -> viewModel.cityError.value != null || viewModel.storeError.value != null || viewModel.invoiceAddressError.value != null
            else -> false
        }
}
