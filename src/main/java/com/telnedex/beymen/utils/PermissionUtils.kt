/*
 * Helpers that open this app's details page in system settings and show Turkish alert dialogs
 * asking for camera or gallery permission. Each dialog's positive button opens that page through
 * PermissionSettingsClickListener, and its negative button goes to DismissBackClickListener.
 */
package com.telnedex.beymen.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

object PermissionUtils {
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package" scheme with this app's package name points the settings intent at this
        // app's own details screen.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    fun showCameraPermissionDialog(
        context: Context,
        occi: OnCancelClickInterface?
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Uyarı")
            .setMessage("Bu özelliği kullanabilmeniz için kamera izni vermeniz gerekmektedir.")
            .setPositiveButton(
                "Ayarlar",
                PermissionSettingsClickListener(context, 0)
            )
            .setNegativeButton("İptal", DismissBackClickListener(occi, 0))
            .create()
            .show()
    }

    fun showGalleryPermissionDialog(
        context: Context,
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Uyarı")
            .setMessage("Bu özelliği kullanabilmeniz için galeri izni vermeniz gerekmektedir.")
            .setPositiveButton(
                "Ayarlar",
                PermissionSettingsClickListener(context, 1)
            )
            .setNegativeButton("İptal", DismissBackClickListener(null, 1))
            .create()
            .show()
    }
}
