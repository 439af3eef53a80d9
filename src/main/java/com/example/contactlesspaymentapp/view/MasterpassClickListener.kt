/*
 * Starts one of three text requests on MasterpassContactlessFragment by mode: 0 calls
 * observeAgreements, 1 calls observeAgreementDetails, and any other mode calls
 * observePrivacyNotice with installmentHandler.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

class MasterpassClickListener(
    private val fragment: MasterpassContactlessFragment,
    private val mode:Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            GENERATE_TOKEN_CASE -> {
                // Modes 0 and 1 do nothing without a transactionCode; otherwise the code goes
                // through toLong() and is sent with the literal "masterpass" and
                // cardSelectionHandler.
                fragment.transactionCode
                    ?.let {
                        fragment.observeAgreements(
                            "masterpass",
                            it.toLong(),
                            fragment.cardSelectionHandler
                        )
                    }
                return
            }
            PRIVACY_NOTICE_CASE -> {
                fragment.transactionCode
                    ?.let {
                        fragment.observeAgreementDetails(
                            "masterpass",
                            it.toLong(),
                            fragment.cardSelectionHandler
                        )
                    }
                return
            }
            else->{
                fragment.observePrivacyNotice(
                    fragment.installmentHandler
                )
                return
            }
        }
    }
    companion object{
        /**
         * Mode values read by onClick; any other value takes the observePrivacyNotice branch.
         */
        private const val GENERATE_TOKEN_CASE = 0
        private const val PRIVACY_NOTICE_CASE = 1
    }
}
