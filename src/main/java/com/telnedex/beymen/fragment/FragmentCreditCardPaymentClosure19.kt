package com.telnedex.beymen.fragment

/** Hiçbir şey yapmayan Runnable */
internal class FragmentCreditCardPaymentClosure19 : Runnable {
    /**
     * This does nothing on purpose. Use it wherever a Runnable is required but no action is
     * needed.
     */
    override fun run() {}
}
