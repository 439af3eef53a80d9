/*
 * Suspend callback that ignores the coroutine scope it receives and only calls the supplied
 * close-sheet function.
 */
package com.telnedex.beymen.v2.presentation.utils

import kotlinx.coroutines.CoroutineScope

internal class BeymenComposablesAddToBasketSuccessContentClosure2x2x1(
    private val onCloseSheet: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onCloseSheet()
    }
}
