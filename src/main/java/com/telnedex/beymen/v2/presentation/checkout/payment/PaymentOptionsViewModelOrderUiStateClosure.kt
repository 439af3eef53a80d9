/*
 * Suspending block that reads client preferences to either pick the different-card tab or, when
 * MasterPass is active, launch a config load. It then launches the order items load and, for a
 * logged-in One Card user, the point info load. Each load runs in its own viewModelScope
 * coroutine, so the loads proceed concurrently and this block does not wait for them.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PaymentOptionsViewModelOrderUiStateClosure(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        with(viewModel.clientPreferences) {
            // Without a user or global settings, the different-card tab is chosen and MasterPass
            // is skipped, but order items still load.
            if (user == null || globalSettings == null) viewModel.setCreditAndDebitTab(CreditAndDebitCardTabUiState.DIFFERENT_CARD)
            else {
                if (globalSettings?.isMasterPassActive == true) {
                    val userId = user?.ID
                    val userPhoneNumber = user?.getCellPhones()
                    // The config load needs a user id, so a null ID launches nothing, while a null
                    // phone list is still passed on.
                    userId?.let { userId ->
                        viewModel.viewModelScope.launch(
                            block = PaymentOptionsViewModelGetConfigDetailsClosure(viewModel, userPhoneNumber, userId)
                        )
                    }
                }
            }

            viewModel.viewModelScope.launch(block = PaymentOptionsViewModelGetOrderItemsClosure(viewModel))
            // One card point info is loaded only for a user whose settings set isOneCardEnabled
            // to true.
            if (user != null && globalSettings?.isOneCardEnabled == true) {
                viewModel.viewModelScope.launch(block = PaymentOptionsViewModelGetOneCardPointInfoClosure(viewModel))
            }
        }
    }
}
