/*
 * Turns a flow of AddAddressUiState into a flow of each state's cityList, keeping upstream order
 * and dropping nothing.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddAddressViewModelV2SetSelectedAvailableCityInvokeSuspendInlinedMapClosure1x1(
    private val upstream: Flow<AddAddressUiState>
) : Flow<List<CityModel>> {
    override suspend fun collect(collector: FlowCollector<List<CityModel>>) {
        // Nothing runs until collect is called, and each call starts a new upstream collection.
        upstream.collect(CityListMapCollector(collector))
    }
}
