/*
 * A suspend callback that shows a short toast with the error message held in the detail UI state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class RebornDetailScreenRebornDetailScreenClosure3x1(
    private val context: Context,
    private val uiState: State<RebornDetailUiModel>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            context,
            uiState.value.errorMessage,
            Toast.LENGTH_SHORT,
        ).show()
    }
}
