/*
 * Renders the body of a modal bottom sheet as a composable function object: each call to invoke
 * shows the notification permission sheet and passes it two callback objects. Both callbacks are
 * built from the same context, sheet state and coroutine scope that the constructor captured.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.presentation.utils.notificationPermissionBottomSheet
import kotlinx.coroutines.CoroutineScope

// Bottom sheet content of the ask-the-seller success screen
internal class AskTheSellerSuccessAskTheSellerSuccessClosure2x1x2(
    private val context: Context,
    private val bottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope
) : @Composable (ColumnScope) -> Unit {
    
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Nothing here remembers the callbacks, so new callback instances are created on each
        // recomposition.
        notificationPermissionBottomSheet(
            onAllowPermission = AskTheSellerSuccessAskTheSellerSuccessClosure2x1x2x2(context, bottomSheetState, coroutineScope),
            onDismissPermission = AskTheSellerSuccessAskTheSellerSuccessClosure2x1x2x1(context, bottomSheetState, coroutineScope)
        )
    }
}
