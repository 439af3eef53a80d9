/*
 * Collects the setting-payment results for an amount and mirrors each one into the view model's
 * digital payments state: loading sets isLoading, and an error clears it and stores the message.
 * On success each response model's contents are expanded into UI rows that carry that model's
 * paymentMethod and settings. The three active flags over those rows decide whether a digital
 * payment is preselected, and the selection is made before the new list is published.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Runs as a suspending block, and amount is passed to the repository unchanged, null included.
 */
internal class PaymentOptionsViewModelGetSettingPaymentClosure(
    private val viewModel: PaymentOptionsViewModel,
    private val amount: Double?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an older result when a newer one arrives, so only
        // the latest emission finishes updating state.
        viewModel.paymentRepository.getSettingPayment(amount).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableDigitalPaymentsState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                }
                is NetworkResult.OnSuccess -> {
                    // Example: model m1 with contents [a, b] and m2 with null contents give rows
                    // (m1, a) and (m1, b), because null contents add nothing; null data leaves
                    // digitalPayments null.
                    val digitalPayments = result.data?.flatMap { model ->
                        model.contents?.map {
                            SettingsPaymentResponseModelForUI(
                                model.paymentMethod,
                                it,
                                model.settings
                            )
                        } ?: emptyList()
                    }
                    // Each flag is true when any row's settings has it set; comparing with true
                    // turns a null list or null settings into false.
                    val isThereGaranti =
                        digitalPayments?.any { it.settings?.isGarantiPayActive == true } == true
                    val isThereWorldPayDigitalPayment =
                        digitalPayments?.any { it.settings?.isWorldPayDigitalPaymentActive == true } == true
                    val isThereWorldPayShoppingCredit =
                        digitalPayments?.any { it.settings?.isWorldPayShoppingCreditActive == true } == true
                    // Preselect a digital payment only when exactly one kind is active
                    if (isThereGaranti && !isThereWorldPayDigitalPayment && !isThereWorldPayShoppingCredit) {
                        // Example: only Garanti active selects GARANTI_PAY; Garanti and WorldPay
                        // both active match no branch, so the current selection stays as it was.
                        viewModel.setSelectedDigitalPayment(DigitalPayments.GARANTI_PAY)
                    } else if (isThereWorldPayDigitalPayment && !isThereGaranti && !isThereWorldPayShoppingCredit) {
                        viewModel.setSelectedDigitalPayment(DigitalPayments.WORLD_PAY)
                    } else if (isThereWorldPayShoppingCredit && !isThereGaranti && !isThereWorldPayDigitalPayment) {
                        viewModel.setSelectedDigitalPayment(DigitalPayments.SHOPPING_CREDIT)
                    }
                    viewModel.mutableDigitalPaymentsState.update {
                        it.copy(
                            isLoading = false,
                            digitalPaymentsResponseModel = digitalPayments
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    // copy keeps the previous digitalPaymentsResponseModel, so an error does not
                    // clear a list that was already shown.
                    viewModel.mutableDigitalPaymentsState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }
            }
        }
    }
}
