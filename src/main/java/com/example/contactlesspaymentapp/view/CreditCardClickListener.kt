/*
 * Routes a click to one of four fragment actions chosen by actionType: agreements or agreement
 * details for the current transaction code, the privacy notice, or the date picker for any other
 * value.
 */
package com.example.contactlesspaymentapp.view

import android.view.View

class CreditCardClickListener(
    private val fragment: CreditCardContactlessFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // With a null transactionCode the click does nothing; otherwise the code is passed as
            // a Long along with paymentType and agreementsObserver, as in case 1.
            0 -> {
                val currentValue = fragment.transactionCode
                if (currentValue != null) {
                    val longValue: Long = currentValue.toLong()
                    fragment.observeAgreements(fragment.paymentType, longValue, fragment.agreementsObserver)
                }
            }

            1 -> {
                val currentValue = fragment.transactionCode
                if (currentValue != null) {
                    val longValue: Long = currentValue.toLong()
                    fragment.observeAgreementDetails(fragment.paymentType, longValue, fragment.agreementsObserver)
                }
            }

            2 -> {
                fragment.observePrivacyNotice(fragment.privacyNoticeObserver)
            }

            else -> {
                fragment.showDatePicker()
            }
        }
    }
}
