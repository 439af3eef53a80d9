/*
 * Suspend block that fetches a deeplink for the given url through the repository and posts the
 * resulting status into deeplinkStatus.
 */
package com.telnedex.beymen.ui.returnable

import kotlinx.coroutines.CoroutineScope

class ReturnableTypeViewModelGetDeepLinkClosure(
    private val model: ReturnableTypeViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.deeplinkStatus.postValue(
            model.returnableTypeRepository.getDeeplink(url)
        )
    }
}
