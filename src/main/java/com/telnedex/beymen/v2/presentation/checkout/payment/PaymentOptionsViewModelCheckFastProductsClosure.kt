/*
 * A suspend block that fetches non-fast products for the request given at construction. Each
 * emitted result goes to handleFastProductsResult with the captured MasterPass field and payment
 * method.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.v2.data.model.request.NonFastProductRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PaymentOptionsViewModelCheckFastProductsClosure(
    private val viewModel: PaymentOptionsViewModel,
    private val nonFastProductRequest: NonFastProductRequest,
    private val mpEditText: MasterPassEditText,
    private val paymentMethodType: PaymentMethodTypes
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler when a newer result arrives.
        viewModel.paymentRepository
            .getNonFastProducts(nonFastProductRequest)
            .collectLatest { result ->
                viewModel.handleFastProductsResult(result, mpEditText, paymentMethodType)
            }
    }
}
