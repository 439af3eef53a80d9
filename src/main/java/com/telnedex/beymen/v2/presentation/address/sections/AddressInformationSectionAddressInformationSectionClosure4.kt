/*
 * Singleton callback that accepts a nullable AddressFromLocation, including null, and does nothing
 * with it.
 */
package com.telnedex.beymen.v2.presentation.address.sections

internal object AddressInformationSectionAddressInformationSectionClosure4 : Function1<AddressFromLocation?, Unit> {
    override fun invoke(location: AddressFromLocation?) {
    }
}
