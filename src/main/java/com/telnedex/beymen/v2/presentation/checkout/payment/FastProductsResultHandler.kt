/*
 * Handles the non-fast-products check for PaymentOptionsViewModel. Loading and error results only
 * set or clear the options loading flag. On success, if the response has changed fast-delivery
 * products, the response goes into the options state, loading ends, and the payment flow does not
 * continue here. Otherwise the MasterPass field and payment method are stored and campaign control
 * is run with the flow set to continue.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.v2.data.model.response.NonFastProduct
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun PaymentOptionsViewModel.handleFastProductsResult(
    result: NetworkResult<NonFastProduct?>,
    mpEditText: MasterPassEditText,
    paymentMethodType: PaymentMethodTypes
) {
    when (result) {
        is NetworkResult.OnError -> {
            // An error only clears the loading flag; no error message is set.
            mutableOptionsState.update { currentState ->
                currentState.copy(isLoading = false)
            }
        }

        is NetworkResult.OnLoading -> {
            mutableOptionsState.update { currentState ->
                currentState.copy(isLoading = true)
            }
        }

        is NetworkResult.OnSuccess -> {
            // Hızlı teslimat düzenlemesi olduğunda buraya girsin

            if (result.data?.changedFastDeliveryProducts != null) {
                mutableOptionsState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        nonFastProduct = result.data
                    )
                }
                // Set after the state update, together with the nonFastProduct placed in the
                // options state.
                isInstallmentRequired.value = true
            } else {
                // Hızlı teslimat düzenlemesi yoksa masterpass işlemine devam etsin
                mutableOptionsState.update { currentState ->
                    currentState.copy(isLoading = true)
                }
                // These are stored before executeCampaignControl runs, and the loading flag is
                // left on.
                this.mpEditText = mpEditText
                selectedPaymentMethod = paymentMethodType
                executeCampaignControl(shouldContinuePaymentFlow = true)
            }
        }
    }
}
