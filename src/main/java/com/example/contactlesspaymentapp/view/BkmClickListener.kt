/*
 * Routes a click to the fragment by mode: 0 calls observeAgreements and any other value calls
 * observeAgreementDetails, both with the key "bkm_express_mobile", the transaction code as a Long
 * and agreementData.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

class BkmClickListener(val fragment: BkmContactlessFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A click made while transactionCode is still null does nothing.
                if (fragment.transactionCode != null) {
                    fragment.observeAgreements(
                        "bkm_express_mobile",
                        fragment.transactionCode!!.toLong(),
                        fragment.agreementData
                    )
                }
            }
            else -> {
                if (fragment.transactionCode != null) {
                    fragment.observeAgreementDetails(
                        "bkm_express_mobile",
                        fragment.transactionCode!!.toLong(),
                        fragment.agreementData
                    )
                }
            }
        }
    }
}
