/*
 * Function object that opens home with a cleared task and then hides the bottom sheet whose state
 * it holds.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import com.telnedex.beymen.activity.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AskTheSellerSuccessAskTheSellerSuccessClosure2x1x2x1(
    private val context: Context,
    private val state: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openHomeClearTask(context)
        // hide() suspends, so it runs in a new coroutine on the given scope, started after the
        // navigation call and not awaited.
        scope.launch { state.hide() }
    }

}
