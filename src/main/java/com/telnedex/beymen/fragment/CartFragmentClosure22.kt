/*
 * Dialog button listener that dismisses the dialog whose button was clicked.
 */
package com.telnedex.beymen.fragment

import android.content.DialogInterface

internal class CartFragmentClosure22 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
