/*
 * Suspend function object that folds a token request's result into the manager's shared state flow
 * through update, so each change is an atomic copy of the current state.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.model.MasterPassTokenModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Token isteğinden dönen [NetworkResult]'u [MasterPassData]'ya yansıtır.
 * [MasterPassManagerV2.generateMasterPassCode] tarafından kullanılır.
 */
internal class MasterPassManagerV2GenerateMasterPassCodeClosure1x1(
    private val manager: MasterPassManagerV2
) : suspend (NetworkResult<*>) -> Unit {
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> Unit
            is NetworkResult.OnSuccess -> manager.mutableState.update {
                // Each field is cast separately; if data is not a MasterPassTokenModel, both token
                // and referenceNo become null, clearing any earlier values.
                it.copy(
                    token = (result.data as? MasterPassTokenModel)?.token,
                    referenceNo = (result.data as? MasterPassTokenModel)?.referenceNo
                )
            }
            is NetworkResult.OnError -> manager.mutableState.update { it.copy(errorMessage = it.errorMessage) }
        }
    }
}
