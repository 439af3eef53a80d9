package com.telnedex.beymen.fragment

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog; [action] 0 is the title tap of the seller info sheet.
 */
class DismissDialogClickListener(private val dialog: Dialog?, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> dialog?.dismiss()
        }
    }
}
