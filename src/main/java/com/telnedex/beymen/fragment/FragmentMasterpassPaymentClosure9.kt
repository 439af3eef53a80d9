/*
 * Click listener that only dismisses the given dialog.
 */
package com.telnedex.beymen.fragment

import android.app.AlertDialog
import android.view.View

class FragmentMasterpassPaymentClosure9(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
