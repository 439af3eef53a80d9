package com.telnedex.beymen.fragment

import android.view.View

/** Ödemeyi onaylama butonu tıklamasını işler */
internal class FragmentCreditCardPaymentClosure13(private val fragment: FragmentCreditCardPayment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tüm alanların doğru girildiği validate ediliyor.
        if (fragment.validateInputs()) {
            // The amount is reset to the original before the campaign request, so no previously
            // adjusted amount carries over.
            fragment.lastKnownAmount = fragment.originalAmount

            // Nothing is requested when validation fails. The card number is passed as a string.
            fragment.requestPrePaymentCampaign(fragment.rawCardNumber.toString())
        }
    }
}
