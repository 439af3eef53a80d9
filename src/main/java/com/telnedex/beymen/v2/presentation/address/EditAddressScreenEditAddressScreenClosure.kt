/*
 * No-op () -> Unit object; invoking it does nothing.
 */
package com.telnedex.beymen.v2.presentation.address

object EditAddressScreenEditAddressScreenClosure : (() -> Unit) {
    override fun invoke() { /* Empty action */ }
}
