package com.telnedex.beymen.fragment

import androidx.core.content.ContextCompat
import com.telnedex.beymen.R

/** Bottom sheet arka planını yarı saydam siyaha boyar */
internal class FragmentCreditCardPaymentClosure3(private val fragment: FragmentCreditCardPayment) : Runnable {
    override fun run() {
        // The context is non-null asserted, so this must run while the fragment is attached.
        fragment.bottomSheet.setBackgroundColor(ContextCompat.getColor(fragment.context!!, R.color.black_transparent))
    }

}
