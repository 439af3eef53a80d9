/*
 * Handles each result of the pre-payment campaign control call as a suspending callback that reads
 * and writes PaymentOptionsViewModel state through with(model). Success always stores the trimmed
 * warning note. When shouldContinuePaymentFlow is true, it compares the returned total with
 * orderAmount: a changed total sets isOrderAmountChanged and stops, and an unchanged one picks a
 * card BIN and either starts the CraftGate check or calls the submit method for the selected
 * payment type.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.PrePaymentCampaignControlResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class PaymentOptionsViewModelExecuteCampaignControlClosure2x1(
    private val shouldContinuePaymentFlow: Boolean,
    private val model: PaymentOptionsViewModel
) : suspend (NetworkResult<PrePaymentCampaignControlResponse?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<PrePaymentCampaignControlResponse?>) {
        with(model) {
            when (result) {
                is NetworkResult.OnLoading -> {
                    if (!shouldContinuePaymentFlow) return
                    mutablePaymentState.update { it.copy(isLoading = true, errorMessage = null) }
                }

                is NetworkResult.OnSuccess -> {
                    // A blank or whitespace-only note becomes null, so the state holds either real
                    // text or nothing.
                    val responseNote = result.data
                        ?.paymentConditionWarningNote
                        ?.trim()
                        ?.takeIf { it.isNotEmpty() }
                    // Outside the payment flow, isLoading keeps its current value.
                    mutablePaymentState.update {
                        it.copy(
                            isLoading = if (shouldContinuePaymentFlow) false else it.isLoading,
                            paymentConditionWarningNote = responseNote
                        )
                    }

                    if (!shouldContinuePaymentFlow) return

                    val response = result.data ?: return
                    val newTotalAmount = response.totalAmountToBePaid
                    val newTotalAmountFormatted = response.totalAmountToBePaidFormatted ?: ""
                    // A missing total ends the flow quietly, with isLoading already cleared above.
                    if (newTotalAmount == null) return

                    val previousOrderAmount = orderAmount
                    if (previousOrderAmount == null) return

                    // A difference of at least one unit stops the payment so the new total can be confirmed
                    isOrderAmountChanged.value =
                        abs(newTotalAmount - previousOrderAmount) >= 1.0

                    // cartAmount takes the new total even when the change stops payment; e.g.
                    // orderAmount 100.0 and a total of 101.2 differ by 1.2, so the flag is set and
                    // the method returns, while 100.6 goes on.
                    cartAmount = newTotalAmount
                    if (isOrderAmountChanged.value) return

                    isOrderAmountChanged.value = false
                    orderAmount = newTotalAmount
                    orderIdText = newTotalAmountFormatted

                    // Positions follow the order of PaymentMethodTypes, from 1; -1 means no method is selected.
                    val selectedTypePosition = selectedPaymentMethod?.let { it.ordinal + 1 } ?: -1
                    // Position 1 uses the masked number of the selected MasterPass card, and
                    // position 5 strips spaces from the typed card number and keeps its first
                    // checkBinNumberDigitCount characters, e.g. "5400 1234 5678" with a count of 6
                    // gives "540012".
                    val cardBin = when (selectedTypePosition) {
                        -1 -> null
                        1 -> getSelectedMasterPassCard()?.maskedCardNumber
                        2, 3, 4 -> "00000000"
                        5 -> cardNumberEditText.value
                            ?.editableText
                            ?.toString()
                            ?.replace(" ", "")
                            ?.trim()
                            ?.substring(0, clientPreferences.globalSettings.checkBinNumberDigitCount)

                        else -> null
                    }

                    // With CraftGate MasterPass active, the CraftGate check replaces
                    // purchaseWithMasterPass and runs only when both the BIN and deliveryInfo
                    // exist; the method returns either way.
                    if (isCraftgateMasterpassActive && selectedPaymentMethod == PaymentMethodTypes.MASTERPASS_PAYMENT) {
                        if (cardBin != null && deliveryInfo != null) {
                            viewModelScope.launch(block = PaymentOptionsViewModelCheckCraftGateClosure(model, cardBin))
                        }
                        return
                    }

                    // Reaching this point with no selected method throws NotImplementedError.
                    when (selectedPaymentMethod?.let { it.ordinal + 1 } ?: -1) {
                        -1 -> throw NotImplementedError()
                        1 -> purchaseWithMasterPass()
                        2 -> submitGarantiPayment()
                        3 -> submitWorldPayment(false)
                        4 -> submitWorldPayment(true)
                        5 -> submitCreditCardPayment()
                    }
                }

                is NetworkResult.OnError -> {
                    // Outside the payment flow, only the note is cleared, and isLoading and
                    // errorMessage stay as they are.
                    if (!shouldContinuePaymentFlow) {
                        mutablePaymentState.update { it.copy(paymentConditionWarningNote = null) }
                        return
                    }

                    mutablePaymentState.update {
                        it.copy(
                            isLoading = false,
                            paymentConditionWarningNote = null,
                            errorMessage = result.message
                        )
                    }
                }
            }
        }
    }
}
