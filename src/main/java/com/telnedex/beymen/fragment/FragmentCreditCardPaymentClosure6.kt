/*
 * Click listener that dismisses the AlertDialog passed to its constructor and does nothing else.
 */
package com.telnedex.beymen.fragment

import android.app.AlertDialog
import android.view.View

/** Dialogu kapatan tıklama dinleyicisi */
internal class FragmentCreditCardPaymentClosure6(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
