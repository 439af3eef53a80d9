/*
 * Click listener that passes its fragment and AgreementType.SALES_AGREEMENT to the static
 * FragmentCreditCardPayment.openAgreement, leaving the display to that method.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.utils.AgreementType

/** Satış Sözleşmesi tıklamasını işler */
internal class FragmentCreditCardPaymentClosure11(private val fragment: FragmentCreditCardPayment) : View.OnClickListener {
    override fun onClick(v: View) {
        FragmentCreditCardPayment.openAgreement(fragment, AgreementType.SALES_AGREEMENT)
    }
}
