/*
 * Applies a location picked for the address. It matches the location's city against the loaded
 * city list, selects that city, resets district and neighborhood, and requests the district list
 * for it. The address line then takes the location's text. A null location only sets the
 * invalid-location error.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.State
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState

internal class AddressFromLocationSelected(
    private val viewModel: AddAddressViewModelV2,
    private val uiState: State<AddAddressUiState>
) : (AddressFromLocation?) -> Unit {
    override fun invoke(location: AddressFromLocation?) {
        if (location != null) {
            // Only the first matching city is used. With no match, the city selection stays as it
            // was, but the address line is still updated below.
            for (city in uiState.value.cityList) {
                // City names are compared with dotted "i" replaced by dotless "ı"
                if (location.city?.replace("i","ı") == city.text?.replace("i","ı")) {
                    // The selected city keeps the location's own spelling of the name, with the
                    // list entry's key and flags.
                    val truncatedCity = CityModel(location.city, city.value, city.selected, city.disabled)
                    viewModel.setSelectFromLocation(true)
                    viewModel.selectCity(truncatedCity)
                    viewModel.setCityError(null)

                    // Dependent lists are reset and reloaded only when the selected city has both
                    // a non-blank name and a key.
                    if (viewModel.city.value.text.isNullOrBlank().not() && viewModel.city.value.value != null) {
                        viewModel.selectDistrict(CityModel())
                        viewModel.setDistrictError(null)
                        viewModel.resetNeighborhood()
                        viewModel.selectNeighborhood(CityModel())
                        viewModel.setNeighborhoodError(null)
                        // onlyFilled true together with location lets the district list be prefilled
                        // from the location.
                        viewModel.getDistrictList(
                            city = viewModel.city.value.value,
                            onlyFilled = true,
                            addressFromLocationModel = location
                        )
                    }
                    break
                }
            }

            viewModel.addressLine.value = location.addressText ?: ""
            viewModel.onInputChanged()
            viewModel.setLocationError(null)
        } else {
            viewModel.setLocationError(AddAddressValidationError.InvalidAddressLocation.message)
        }
    }
}
