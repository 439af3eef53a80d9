/*
 * Function object that opens the system notification settings page for this app and then hides the
 * bottom sheet whose state it holds, using the given scope.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.content.Context
import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AskTheSellerSuccessAskTheSellerSuccessClosure2x1x2x2(
    private val context: Context,
    private val state: ModalBottomSheetState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        val intent = Intent().apply {
            // These are the string values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
            // Settings.EXTRA_APP_PACKAGE; the package name picks which app's page opens.
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra(
                "android.provider.extra.APP_PACKAGE",
                context.packageName
            )
        }
        // If no activity handles the intent, startActivity throws, and the hide below is never
        // launched.
        context.startActivity(intent)
        scope.launch { state.hide() }
    }

}
