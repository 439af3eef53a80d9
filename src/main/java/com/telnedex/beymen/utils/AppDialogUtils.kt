package com.telnedex.beymen.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

object AppDialogUtils {
    /**
     * Shows the message in a dialog with a single OK button that closes it; a null title shows
     * none.
     */
    @JvmStatic
    fun createErrorDialog(context: Context, title: String?, message: String?): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
}
