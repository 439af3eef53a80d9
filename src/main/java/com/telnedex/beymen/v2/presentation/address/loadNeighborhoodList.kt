/*
 * Starts the neighborhood fetch for one district and passes each emitted result to
 * collectNeighborhoodList. A null district id is sent as an empty string, and collectLatest
 * cancels stale handling when a newer result arrives.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import kotlinx.coroutines.flow.collectLatest

suspend fun EditAddressViewModel.loadNeighborhoodList(
    districtId: String?,
    isFromLocation: Boolean,
    addressFromLocation: AddressFromLocation?
) {
    return addressRepository.getNeighborhoodList(districtId.orEmpty())
        .collectLatest { result -> collectNeighborhoodList(result, isFromLocation, addressFromLocation) }
}
