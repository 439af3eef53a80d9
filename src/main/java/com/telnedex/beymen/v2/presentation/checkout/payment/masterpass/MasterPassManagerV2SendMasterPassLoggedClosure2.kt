/*
 * Sends a Masterpass log request through the repository and collects the resulting flow, so the
 * request runs to completion.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.model.request.masterPassLog.MasterPassLogRequest
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MasterPassManagerV2SendMasterPassLoggedClosure2(
    private val masterPassManager: MasterPassManagerV2,
    private val masterPassLogRequest: MasterPassLogRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading, success and error results are all ignored, so the caller gets no outcome, and
        // the scope parameter goes unused.
        masterPassManager.repository.getMasterPassLogged(masterPassLogRequest).collectLatest { networkResult ->
            when (networkResult) {
                is NetworkResult.OnLoading -> {}
                is NetworkResult.OnSuccess -> {}
                is NetworkResult.OnError -> {}
            }
        }
    }
}
