package com.telnedex.beymen.v2.presentation.address

// Callback that does nothing.
internal object AddressScreenAddressScreenClosure : () -> Unit {
    /**
     * Invoked as a no-op where a callback is required but nothing should happen.
     */
    override fun invoke() {}
}
