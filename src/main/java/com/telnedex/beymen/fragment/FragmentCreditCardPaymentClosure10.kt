/*
 * Click listener that passes its fragment and AgreementType.PRE_INFO to the static
 * FragmentCreditCardPayment.openAgreement.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.utils.AgreementType

/** Önbilgilendirme Formu tıklamasını işler */
internal class FragmentCreditCardPaymentClosure10(private val fragment: FragmentCreditCardPayment) : View.OnClickListener {
    override fun onClick(v: View) {
        FragmentCreditCardPayment.openAgreement(fragment, AgreementType.PRE_INFO)
    }
}
