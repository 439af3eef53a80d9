/*
 * Singleton callback that takes a CityModel and does nothing when invoked, so passing it has no
 * effect.
 */
package com.telnedex.beymen.v2.presentation.address.sections

import com.telnedex.beymen.model.CityModel

internal object AddressInformationSectionAddressInformationSectionClosure : Function1<CityModel, Unit> {
    override fun invoke(it: CityModel) {
    }
}
