/*
 * Coroutine body for getOneCardInfo: it awaits the repository result for the url and posts it to
 * the view model's statusLiveData with postValue.
 */
package com.telnedex.beymen.ui.productDetails.oneCard

import kotlinx.coroutines.CoroutineScope

internal class OneCardInfoViewModelGetOneCardInfoClosure(
    private val viewModel: OneCardInfoViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.statusLiveData.postValue(
            viewModel.oneCardInfoRepository.getOneCardInfo(url)
        )
    }
}
