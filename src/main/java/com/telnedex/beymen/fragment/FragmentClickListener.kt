package com.telnedex.beymen.fragment

import android.view.View
import android.widget.PopupMenu

/**
 * target is cast per kind: kind 1 needs the address form's city PopupMenu, which it opens; kind 2
 * a FragmentCreditCardPayment and any other kind a FragmentGarantiPay, whose summary sheet it
 * toggles.
 */
class FragmentClickListener(private val target: Any,
                            private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as PopupMenu).show()
            2 -> (target as FragmentCreditCardPayment).toggleBottomSheet()
            else -> (target as FragmentGarantiPay).toggleBottomSheet()
        }
    }
}
