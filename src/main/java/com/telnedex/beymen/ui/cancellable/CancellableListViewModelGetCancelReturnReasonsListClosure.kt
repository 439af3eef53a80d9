/*
 * Serves as the launch block for getCancelReturnReasonsList, posting the safeApiCall result of the
 * reasons request to cancelReasonsLiveData.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.data.safeApiCall
import kotlinx.coroutines.CoroutineScope

internal class CancellableListViewModelGetCancelReturnReasonsListClosure(
        private val viewModel: CancellableListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.cancelReasonsLiveData
        // viewModel.isCancellation is read when invoke runs, not when the block is created, so a
        // change made before the coroutine starts is picked up.
        liveData.postValue(
                safeApiCall(
                        CancellableListRepositoryGetCancelReturnReasonsListClosure2(
                                viewModel.isCancellation,
                                viewModel.repository
                        )
                )
        )
    }
}
