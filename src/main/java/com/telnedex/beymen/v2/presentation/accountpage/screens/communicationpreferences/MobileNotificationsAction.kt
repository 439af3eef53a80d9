package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * "Open" of the mobile notifications prompt: records whether the permission is granted now and,
 * when it is not, marks that the result is to be checked on return and opens the app's
 * notification settings. The screen reads the permission again when it starts.
 */
fun mobileNotificationsAction(
    context: Context,
    notificationPermissionChecked: (Boolean) -> Unit,
    notificationPermissionBeforeSettings: (Boolean) -> Unit,
    shouldCheckForSettings: (Boolean) -> Unit
) {
    val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
    notificationPermissionChecked(granted)
    notificationPermissionBeforeSettings(granted)
    if (granted) return
    shouldCheckForSettings(true)
    context.startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
