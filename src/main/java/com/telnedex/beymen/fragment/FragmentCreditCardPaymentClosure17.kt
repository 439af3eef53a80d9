/*
 * Click listener that calls the static FragmentCreditCardPayment.showExpireDatePicker on every
 * tap, whatever the focus state.
 */
package com.telnedex.beymen.fragment

import android.view.View

/** Tıklandığında son kullanım tarihi seçicisini açar */
internal class FragmentCreditCardPaymentClosure17(private val fragment: FragmentCreditCardPayment) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentCreditCardPayment.showExpireDatePicker(fragment)
    }
}
