/*
 * When run, tints the bottom sheet with black_transparent; context!! throws if the fragment has no
 * context.
 */
package com.telnedex.beymen.fragment

import androidx.core.content.ContextCompat

import com.telnedex.beymen.R

open class FragmentMasterpassPaymentClosure3(private val fragment: FragmentMasterpassPayment) : Runnable {
    override fun run() {
        fragment.bottomSheet.setBackgroundColor(ContextCompat.getColor(fragment.context!!, R.color.black_transparent))
    }
}
