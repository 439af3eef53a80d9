/*
 * Ignores its argument and clicks addressSelectButton, which runs that button's click listener as
 * if the user had tapped it.
 */
package com.telnedex.beymen.fragment

class FragmentAddAddressInitObserverClosure7(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val fragment: FragmentAddAddress = receiver

    override fun invoke(p: Any?) {
        fragment.binding!!.addressSelectButton.performClick()
    }
}
