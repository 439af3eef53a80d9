package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.BeymenApplication

internal class CancellableListRepositoryGetDeeplinkClosure2(
    private val repository: CancellableListRepository,
    private val url: String
) : suspend () -> Any? {

    /**
     * The url is normalized before the request, so callers can pass it in raw form.
     */
    override suspend fun invoke(): Any? =
        repository.deeplinkFactory.getDeeplink(BeymenApplication.normalizeUrl(url))
}
