/*
 * Dialog button listener that dismisses the dialog whose button was clicked.
 */
package com.telnedex.beymen.fragment

import android.content.DialogInterface

internal class WarningDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
