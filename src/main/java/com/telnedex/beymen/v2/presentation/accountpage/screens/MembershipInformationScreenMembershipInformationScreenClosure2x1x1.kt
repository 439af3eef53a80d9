/*
 * Shows the screen state's current error message as a short toast when run as a suspend block; the
 * scope argument is not used.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class MembershipInformationScreenMembershipInformationScreenClosure2x1x1(
    private val context: Context,
    private val uiState: State<MembershipInfoUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message is read from the State when this runs, not when the object is built, so it
        // shows the latest error.
        Toast.makeText(context, uiState.value.errorMessage, Toast.LENGTH_SHORT).show()
    }
}
