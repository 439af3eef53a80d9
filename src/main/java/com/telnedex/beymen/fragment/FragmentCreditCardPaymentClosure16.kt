package com.telnedex.beymen.fragment

import android.view.View

/** Alan odak aldığında son kullanım tarihi seçicisini açar */
internal class FragmentCreditCardPaymentClosure16(private val fragment: FragmentCreditCardPayment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The picker opens only when focus is gained. Losing focus does nothing.
        if (hasFocus) {
            FragmentCreditCardPayment.showExpireDatePicker(fragment)
        }
    }
}
