/*
 * Singleton callback that takes a Boolean and ignores it, doing nothing.
 */
package com.telnedex.beymen.v2.presentation.address.sections

internal object AddressInformationSectionAddressInformationSectionClosure6 : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
