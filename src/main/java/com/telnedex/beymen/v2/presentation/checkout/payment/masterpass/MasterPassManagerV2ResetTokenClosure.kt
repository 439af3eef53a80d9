/*
 * Refreshes the Masterpass token as a suspend block that takes a CoroutineScope, which it does not
 * use. Under the manager's mutex it checks and raises the shared errorCount, then requests a new
 * token for the current user. It stores the token and reference number in state and tells the
 * callback whether the request worked.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.model.MasterPassTokenModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal class MasterPassManagerV2ResetTokenClosure(
    private val masterPassManager: MasterPassManagerV2,
    private val callback: MasterPassCallbackV2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lock is held while the whole token flow is collected, so concurrent refreshes run
        // one after another.
        masterPassManager.mutex.withLock {
            // At most two token refresh attempts until a successful one resets the counter
            if (masterPassManager.errorCount >= 2) return@withLock
            masterPassManager.errorCount++
            masterPassManager.repository.generateMasterPassToken(
                masterPassManager.clientPreferences.user.cellPhone.orEmpty(),
                masterPassManager.clientPreferences.user.ID.toString(),
                "",
            ).collectLatest { networkResult ->
                when (networkResult) {
                    is NetworkResult.OnLoading -> {}
                    is NetworkResult.OnSuccess -> {
                        // Null data sets both token and referenceNo to null.
                        @Suppress("UNCHECKED_CAST")
                        val data = networkResult.data as MasterPassTokenModel?
                        masterPassManager.mutableState.update { it.copy(token = data?.token, referenceNo = data?.referenceNo) }
                        masterPassManager.errorCount = 0
                        callback.onSuccess()
                    }
                    is NetworkResult.OnError -> {
                        masterPassManager.mutableState.update { it.copy(errorMessage = it.errorMessage) }
                        callback.onError()
                    }
                }
            }
        }
    }
}
