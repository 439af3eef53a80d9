/*
 * Turns the CraftGate token response into payment state inside PaymentOptionsViewModel. An error
 * clears loading and sets a fixed error message, and a loading result changes nothing. On success
 * it keeps the order number, stores the token and reference id in the MasterPass manager state,
 * then calls the submit routine for the selected payment method.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.responses.MasterpassTokenViaCraftgateResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassData
import com.telnedex.beymen.v2.presentation.checkout.payment.util.PaymentUiState
import kotlinx.coroutines.flow.update

internal suspend fun PaymentOptionsViewModel.handleCraftGateResult(
    result: NetworkResult<MasterpassTokenViaCraftgateResponse?>
) {
    when (result) {
        is NetworkResult.OnError -> {
            mutablePaymentState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    errorMessage = "Beklenmedik bir hata oluştu.CG"
                )
            }
        }

        is NetworkResult.OnLoading -> {}
        is NetworkResult.OnSuccess -> {
            // orderCode is overwritten only when the response has an order number; otherwise the
            // earlier value stays.
            result.data?.orderNo?.let {
                orderCode = it
            }

            val referenceId = result.data?.referenceId
            // Token and reference id are written together, and only when both are non-blank;
            // otherwise the MasterPass state keeps its earlier values.
            if (!referenceId.isNullOrBlank()) {

                val tokenFromCraftgate = result.data?.token

                if (!tokenFromCraftgate.isNullOrBlank()) {
                    masterPassManager.mutableState.update { state ->
                        state.copy(
                            craftGateToken = tokenFromCraftgate,
                            craftGateReferenceId = referenceId
                        )
                    }
                }
            }

            // A null selected method throws NotImplementedError, and methods not listed fall to
            // else, so nothing is submitted for them.
            when (selectedPaymentMethod ?: throw NotImplementedError()) {
                PaymentMethodTypes.MASTERPASS_PAYMENT -> {
                    purchaseWithMasterPass()
                }

                PaymentMethodTypes.GARANTI_PAYMENT -> {
                    submitGarantiPayment()
                }

                PaymentMethodTypes.WORLD_PAYMENT -> {
                    submitWorldPayment(isTotorReminderActive = false)
                }

                // Uses the same routine as WORLD_PAYMENT, differing only in isTotorReminderActive
                // being true.
                PaymentMethodTypes.WORLD_PAYMENT_CREDIT -> {
                    submitWorldPayment(isTotorReminderActive = true)
                }

                PaymentMethodTypes.CREDIT_CARD_PAYMENT -> {
                    submitCreditCardPayment()
                }

                else -> {}
            }
        }
    }
}
