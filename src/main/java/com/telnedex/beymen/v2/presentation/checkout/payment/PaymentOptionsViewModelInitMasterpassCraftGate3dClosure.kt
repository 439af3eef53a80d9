/*
 * Reads the CraftGate reference id from the MasterPass data flow and uses it to start 3-D Secure
 * through the repository. On success, the returned returnUrl is passed to the MasterPass manager,
 * and loading and error results are ignored.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PaymentOptionsViewModelInitMasterpassCraftGate3dClosure(
    private val viewModel: PaymentOptionsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Value snapshots are read once when the block starts, and a null id is sent as an empty
        // string.
        val xid = viewModel.masterPassDataFlow.value.craftGateReferenceId
        val threeDsUrl = viewModel.masterPassDataFlow.value.craftGate3dReturnUrl

        viewModel.paymentRepository
            .initMasterpassThreeDsViaCraftgate(xid.orEmpty())
            .collectLatest { result ->
                if (result is NetworkResult.OnSuccess) {
                    viewModel.masterPassManager.setErrorMessage(result.data?.returnUrl)
                }
            }
    }
}
