/*
 * A suspend block, taking a coroutine scope, that builds a MasterPass-via-CraftGate token request.
 * It takes the installment count and delivery info from the view model and the card number given
 * at construction. It then collects the repository flow and passes each result to
 * handleCraftGateResult.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.model.request.MasterpassTokenViaCraftgateRequest
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PaymentOptionsViewModelCheckCraftGateClosure(
    private val viewModel: PaymentOptionsViewModel,
    private val cardNo: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // deliveryInfo!! throws if delivery info is unset, while the other delivery fields use
        // safe calls and may be null. isMultipleGiftPackage is true only for
        // PacketType.Separately.
        val masterpassRequest = MasterpassTokenViaCraftgateRequest(
            installmentCount = viewModel.installmentCountState.value,
            cardNo = cardNo,
            isPickup = viewModel.deliveryInfo!!.isPickUp,
            isSinglePackage = viewModel.deliveryInfo?.isBeymenProductsGetTogether,
            isMultipleGiftPackage = viewModel.deliveryInfo?.packetType == PacketType.Separately
        )

        // collectLatest cancels a still-running handler when a newer result is emitted.
        viewModel.paymentRepository
            .generateMasterpassTokenViaCraftgate(masterpassRequest)
            .collectLatest { result -> viewModel.handleCraftGateResult(result) }
    }
}
