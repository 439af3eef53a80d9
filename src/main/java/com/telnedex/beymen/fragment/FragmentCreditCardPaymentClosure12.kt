/*
 * Click listener that passes its fragment and AgreementType.PRIVACY_NOTICE to the static
 * FragmentCreditCardPayment.openAgreement, leaving the display to that method.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.utils.AgreementType

/** Gizlilik Bildirimi tıklamasını işler */
internal class FragmentCreditCardPaymentClosure12(private val fragment: FragmentCreditCardPayment) : View.OnClickListener {
    override fun onClick(v: View) {
        FragmentCreditCardPayment.openAgreement(fragment, AgreementType.PRIVACY_NOTICE)
    }
}
