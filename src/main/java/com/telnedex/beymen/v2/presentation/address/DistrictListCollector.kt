/*
 * Turns each incoming address form state into its district list and passes that list straight to
 * the wrapped collector.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState
import kotlinx.coroutines.flow.FlowCollector

class DistrictListCollector(val collector: FlowCollector<List<CityModel>>) : FlowCollector<AddAddressUiState> {
    override suspend fun emit(value: AddAddressUiState) = collector.emit(value.districtList)
}
