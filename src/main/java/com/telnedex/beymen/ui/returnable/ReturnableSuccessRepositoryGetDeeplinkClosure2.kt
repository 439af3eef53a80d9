package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.BeymenApplication

// Resolves the deeplink for the given url through the deeplink factory.
internal class ReturnableSuccessRepositoryGetDeeplinkClosure2(
    private val repository: ReturnableSuccessRepository,
    private val url: String,
) : suspend () -> Any? {
    /**
     * The url is passed through BeymenApplication.formatUrl before lookup, so callers pass it
     * unformatted; the result is untyped and callers cast it.
     */
    override suspend fun invoke(): Any? =
        repository.deeplinkFactory.getDeeplink(BeymenApplication.formatUrl(url))
}
