/*
 * Wraps a district-list fetch as a suspending function value. Invoking it collects the
 * repository's district flow for the given city and passes each result, with the location flags,
 * to collectDistrictList; collectLatest cancels unfinished handling when a newer result arrives.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class EditAddressViewModelGetDistrictListClosure(
    private val viewModel: EditAddressViewModel,
    private val cityId: String,
    private val isFromLocation: Boolean,
    private val addressFromLocation: AddressFromLocation?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return viewModel.addressRepository.getDistrictList(cityId)
            .collectLatest { result -> viewModel.collectDistrictList(result, isFromLocation, addressFromLocation) }
    }
}
