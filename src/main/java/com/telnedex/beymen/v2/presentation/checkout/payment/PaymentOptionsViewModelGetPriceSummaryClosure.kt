/*
 * Fetches the basket price summary for the delivery options captured at construction and feeds it
 * to the payment screen. Loading and error results update the view model's options state. A
 * success publishes the summaries, derives the payable amount and its text form, then launches
 * PaymentOptionsViewModelGetSettingPaymentClosure with that amount.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class PaymentOptionsViewModelGetPriceSummaryClosure(
    private val viewModel: PaymentOptionsViewModel,
    private val isPickUp: Boolean,
    private val isSinglePackage: Boolean?,
    private val isMultipleGiftPackage: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentRepository.getBasketPriceSummary(
            isPickUp, isSinglePackage, isMultipleGiftPackage
        ).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Unlike the error branch, loading leaves errorMessage untouched, so an
                    // earlier error can stay visible during a reload.
                    viewModel.mutableOptionsState.update {
                        it.copy(
                            isLoading = true,
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    viewModel.mutableOptionsState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel._cartSummaries.emit(result.data)
                    // The amount comes from the summary keyed TotalAmountToBePaid; if data is null
                    // or that entry or its raw value is missing, orderAmount becomes null and
                    // orderIdText keeps its previous value.
                    viewModel.orderAmount =
                        result.data?.let { findCartSummary("TotalAmountToBePaid", it) }?.summaryValue?.summaryValueRaw
                    // Amount in minor currency units
                    viewModel.orderAmount?.let {
                        // Scales to minor units and rounds, e.g. 149.99 becomes 14999 as text;
                        // a value like 0.29 becomes 29.
                        viewModel.orderIdText = (it * 100).roundToInt().toString()
                    }
                    // Launched in viewModelScope rather than the collecting scope, so this job is
                    // not cancelled when collectLatest moves on to a newer result.
                    viewModel.orderAmount?.let { value ->
                        viewModel.viewModelScope.launch(
                            block = PaymentOptionsViewModelGetSettingPaymentClosure(viewModel, value)
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
