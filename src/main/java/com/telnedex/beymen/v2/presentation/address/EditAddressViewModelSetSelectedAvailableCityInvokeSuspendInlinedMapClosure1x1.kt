/*
 * Exposes the city list of each address form state as its own flow, mapped lazily on collection.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditAddressViewModelSetSelectedAvailableCityInvokeSuspendInlinedMapClosure1x1(val flow: Flow<AddAddressUiState>) : Flow<List<CityModel>> {
    /**
     * Every collect call re-collects the source flow.
     */
    override suspend fun collect(collector: FlowCollector<List<CityModel>>) = flow.collect(CityListCollector(collector))
}
