package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.data.safeCall
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the given url through the repository and posts the result to deepLinkLiveData.
 */
internal class CancellableListViewModelGetDeepLinkClosure(
        private val viewModel: CancellableListViewModel,
        private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.deepLinkLiveData
        liveData.postValue(
                safeCall(
                        CancellableListRepositoryGetDeeplinkClosure2(
                                viewModel.repository,
                                url
                        )
                )
        )
    }
}
