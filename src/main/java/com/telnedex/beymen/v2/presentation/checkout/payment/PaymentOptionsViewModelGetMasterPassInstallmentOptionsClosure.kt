/*
 * Requests MasterPass installment options for the given card numbers, card names and delivery
 * flags, and forwards each emitted result to a handler built around the view model. If either card
 * list is null, it returns without making the request.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PaymentOptionsViewModelGetMasterPassInstallmentOptionsClosure(
    private val cardNumberList: List<String>?,
    private val cardNameList: List<String>?,
    private val viewModel: PaymentOptionsViewModel,
    private val isPickUp: Boolean?,
    private val isSinglePackage: Boolean?,
    private val isMultipleGiftPackage: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This suspends until the repository flow completes. collectLatest cancels any handler run
     * still in progress when a newer emission arrives. The view model's paymentRepository must be
     * a PaymentOptionsRepositoryImpl, or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        return (viewModel.paymentRepository as PaymentOptionsRepositoryImpl).getMasterPassInstallmentOptions(
            cardNumbers = cardNumberList ?: return,
            cardNames = cardNameList ?: return,
            isPickUp = isPickUp,
            isSinglePackage = isSinglePackage,
            isMultipleGiftPackage = isMultipleGiftPackage,
        ).collectLatest(PaymentOptionsViewModelGetMasterPassInstallmentOptionsClosure1x1x1x1(viewModel))
    }
}
