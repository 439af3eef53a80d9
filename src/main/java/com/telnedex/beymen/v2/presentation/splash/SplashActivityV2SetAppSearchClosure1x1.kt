package com.telnedex.beymen.v2.presentation.splash

import kotlinx.coroutines.CoroutineScope

/**
 * Passes the first word of [query] to [SplashActivityV2.handleSearchTerm] when the
 * activity's search keyword is blank and equals "null".
 */
internal class SplashActivityV2SetAppSearchClosure1x1(
    private val activity: SplashActivityV2,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.searchKeyword.isNullOrBlank() && activity.searchKeyword == "null") {
            // split always returns at least one element, so first() cannot throw. An empty query
            // yields "", and a leading space also yields "".
            val firstWord = query.split(" ").first()
            activity.handleSearchTerm(firstWord)
        }
    }
}
