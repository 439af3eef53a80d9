/*
 * Sends the user to the system notification settings page for this app. Before leaving, it copies
 * the current notification toggle value into a separate state and raises a flag, so the screen
 * still holds both once the user returns.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

internal class CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x2x1x1(
    private val context: Context,
    private val notificationPermissionChecked: MutableState<Boolean>,
    private val notificationPermissionBeforeSettings: MutableState<Boolean>,
    private val shouldCheckNotificationPermissionResult: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        notificationPermissionBeforeSettings.value =
            notificationPermissionChecked.value
        shouldCheckNotificationPermissionResult.value = true
        Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
            // This extra names this app's package, so the settings screen opens this app's
            // notification page.
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        }.also { it ->
            context.startActivity(it)
        }
    }
}
