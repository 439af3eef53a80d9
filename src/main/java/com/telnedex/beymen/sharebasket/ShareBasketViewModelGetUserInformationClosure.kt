/*
 * When invoked, fetches user information through the view model's repository and posts the wrapped
 * result to userInformation.
 */
package com.telnedex.beymen.sharebasket

import kotlinx.coroutines.CoroutineScope

internal class ShareBasketViewModelGetUserInformationClosure(
    private val model: ShareBasketViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.userInformation.postValue(model.shareBasketRepository.getUserInformation())
    }
}
