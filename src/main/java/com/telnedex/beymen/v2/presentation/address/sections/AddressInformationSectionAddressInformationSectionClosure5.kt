/*
 * Singleton callback with no arguments whose invoke has an empty body.
 */
package com.telnedex.beymen.v2.presentation.address.sections

internal object AddressInformationSectionAddressInformationSectionClosure5 : Function0<Unit> {
    override fun invoke() {
    }
}
