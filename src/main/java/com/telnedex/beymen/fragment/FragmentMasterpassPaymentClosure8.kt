/*
 * On click, runs the pre-payment campaign check with the currently selected card and installment,
 * then dismisses the dialog.
 */
package com.telnedex.beymen.fragment

import android.app.AlertDialog
import android.view.View

class FragmentMasterpassPaymentClosure8(private var fragment: FragmentMasterpassPayment, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.checkPrePaymentCampaign(fragment.selectedCard, fragment.selectedInstallment)
        dialog.dismiss()
    }
}
