/*
 * Serves as the launch block for getDeepLink: invoke passes the url to the repository's deeplink
 * request through safeApiCall and posts the result to deepLinkLiveData.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.data.safeApiCall
import kotlinx.coroutines.CoroutineScope

internal class CancellableListViewModelGetDeepLinkClosure(
        private val viewModel: CancellableListViewModel,
        private val url: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on Dispatchers.IO, which is why the result goes out through postValue.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val liveData = viewModel.deepLinkLiveData
        liveData.postValue(
                safeApiCall(
                        CancellableListRepositoryGetDeeplinkClosure2(
                                viewModel.repository,
                                url
                        )
                )
        )
    }
}
