/*
 * Copies cbAgreementApproval's checked state into fragment.isContractApproved on every click, so
 * the flag follows each toggle.
 */
package com.telnedex.beymen.fragment

import android.view.View

/** Sözleşmeler onaylama tıklamasını işler */
internal class FragmentCreditCardPaymentClosure14(private val fragment: FragmentCreditCardPayment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.isContractApproved = fragment.cbAgreementApproval.isChecked
    }
}
