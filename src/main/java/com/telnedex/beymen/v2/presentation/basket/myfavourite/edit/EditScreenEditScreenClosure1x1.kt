/*
 * Suspend block that waits one frame, forwards a back press to the dispatcher, and then resets
 * backPressHandled to false.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

internal class EditScreenEditScreenClosure1x1(
    private val backDispatcher: OnBackPressedDispatcher?,
    private val backPressHandled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Let the current frame finish before forwarding the back press
        awaitFrame()
        // With a null dispatcher nothing is forwarded, but the flag below is still reset.
        backDispatcher?.onBackPressed()
        backPressHandled.value = false
    }
}
