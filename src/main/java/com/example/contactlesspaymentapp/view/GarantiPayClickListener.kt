/*
 * Starts one of three text requests on GarantiPayContactlessFragment when a view is clicked: mode
 * 0 asks for agreements, mode 1 for agreement details and any other mode for the privacy notice.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

class GarantiPayClickListener(
    val fragment: GarantiPayContactlessFragment,
    val mode:Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            AGREEMENTS_CASE -> {
                // With no transactionCode the click does nothing; otherwise the code goes through
                // toLong() and is sent with the literal "masterpass" and agreementsObserver.
                fragment.transactionCode
                    ?.let {
                        fragment.observeAgreements(
                            "masterpass",
                            it.toLong(),
                            fragment.agreementsObserver
                        )
                    }
                return
            }
            AGREEMENT_DETAILS_CASE -> {
                fragment.transactionCode
                    ?.let {
                        // Uses the same agreementsObserver as the agreements case, so both results
                        // are handled by one observer.
                        fragment.observeAgreementDetails(
                            "masterpass",
                            it.toLong(),
                            fragment.agreementsObserver
                        )
                    }
                return
            }
            else->{
                // The privacy notice path ignores transactionCode and reports through
                // privacyNoticeObserver.
                fragment.observePrivacyNotice(
                    fragment.privacyNoticeObserver
                )
                return
            }
        }
    }

    companion object{
        private const val AGREEMENTS_CASE = 0
        private const val AGREEMENT_DETAILS_CASE = 1
    }
}
