package com.telnedex.beymen.fragment

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog; [action] 0 is the title tap of the seller info sheet, 1 the title or
 * dismiss tap of the other info sheets (seller details, customer verification).
 */
class DismissDialogClickListener(private val dialog: Dialog?, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0, 1 -> dialog?.dismiss()
        }
    }
}
