/*
 * Applies an address picked from the device location. It looks through the city list currently
 * held in uiState for a city whose name matches the location's city. On a match it sets that city
 * as the picker does, but with the from-location flag true, and it clears district and
 * neighborhood with their errors. It then launches a district-list load in viewModelScope that
 * also receives the location. The location's address text is copied whether or not any city
 * matched, and a null location sets only the invalid-location address error.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState
import kotlinx.coroutines.launch

internal class EditAddressScreenEditAddressScreenClosure7x4x19(
    private val viewModel: EditAddressViewModel,
    private val uiState: State<AddAddressUiState>,
) : (AddressFromLocation?) -> Unit {
    override fun invoke(addressFromLocation: AddressFromLocation?) {
        addressFromLocation?.let { location ->
            for (cityModel in uiState.value.cityList) {
                // Both names have every lowercase "i" replaced with "ı" before comparing, so
                // "istanbul" and "ıstanbul" match; if both names are null they also count as
                // equal.
                if (location.city?.replace("i", "ı", false) == cityModel.text?.replace("i", "ı", false)) {
                    // The new model keeps the location's spelling of the name but the list entry's
                    // value, selected and disabled fields.
                    val locationCity = CityModel(
                        location.city,
                        cityModel.value,
                        cityModel.selected,
                        cityModel.disabled,
                    )
                    // The from-location flag is set to true here, while the manual city picker sets it to
                    // false.
                    viewModel.updateFromLocation(true)
                    viewModel.city = locationCity
                    viewModel.enableValidation()
                    viewModel.checkLocationAvailability()
                    viewModel.cityError = null
                    viewModel.city.text?.isBlank()?.not()?.let { notBlank ->
                        if (notBlank && viewModel.city.value != null) {
                            viewModel.selectDistrict(CityModel())
                            viewModel.districtError = null
                            viewModel.selectNeighborhood(CityModel())
                            viewModel.neighborhoodError = null
                            // The district list is loaded through
                            // EditAddressViewModelGetDistrictListClosure with the city value, true
                            // and the location, not through getDistrictList as in the manual
                            // picker.
                            viewModel.viewModelScope.launch(
                                block = EditAddressViewModelGetDistrictListClosure(
                                    viewModel,
                                    viewModel.city.value.orEmpty(),
                                    true,
                                    location
                                )
                            )
                        }
                    }
                    // Only the first matching city is applied.
                    break
                }
            }
            // A null address text becomes an empty string.
            viewModel.addressText = location.addressText ?: ""
            viewModel.enableValidation()
            viewModel.addressError = null
        } ?: run {
            // Only the address error is set; the city, district, neighborhood and address text
            // stay as they were.
            viewModel.addressError = AddAddressValidationError.InvalidAddressLocation.message
        }
    }
}
