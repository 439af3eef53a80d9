/*
 * Passes the districtList of each received AddAddressUiState on to the wrapped collector.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState
import kotlinx.coroutines.flow.FlowCollector

class DistrictListMapCollector<T : AddAddressUiState>(
    private val collector: FlowCollector<List<CityModel>>
) : FlowCollector<T> {
    /**
     * Empty lists are passed on too, and emit waits until the wrapped emit returns.
     */
    override suspend fun emit(value: T) = collector.emit(value.districtList)
}
