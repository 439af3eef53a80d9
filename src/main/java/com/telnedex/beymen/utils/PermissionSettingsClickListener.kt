/*
 * A dialog button listener that dismisses its dialog and then opens this app's page in system
 * settings.
 */
package com.telnedex.beymen.utils

import android.content.Context
import android.content.DialogInterface

internal class PermissionSettingsClickListener(
    private val context: Context,
    private val mode: Int
    ) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Both branches do the same thing, so mode 0 and any other value behave the same.
        when (mode) {
            0 -> {
                di.dismiss()
                PermissionUtils.openAppSettings(context)
            }
            else -> {
                di.dismiss()
                PermissionUtils.openAppSettings(context)
            }
        }
    }
}
