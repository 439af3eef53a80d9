/*
 * Holds the add-address screen's state as one immutable value. The defaults are no loading, no
 * messages or errors, empty city, district and neighborhood lists, no sheet shown and
 * AvailableCityAddressType.NONE. Updates go through the data class copy, so each change yields a
 * new instance and leaves the older one untouched.
 */
package com.telnedex.beymen.v2.presentation.address.util

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity

/**
 * Each availability error comes as a boolean flag and a nullable text, for the city, district,
 * neighborhood and select-from-location fields. The return-from-home texts line up with the five
 * fields of ReturnHomeTexts.
 */
data class AddAddressUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val cityList: List<CityModel> = emptyList(),
    val districtList: List<CityModel> = emptyList(),
    val neighborhoodList: List<CityModel> = emptyList(),
    val availableAddressList: List<AvailableCity> = emptyList(),
    val isShowAvailableBottomSheet: Boolean = false,

    val isErrorAvailableCity: Boolean = false,
    val isErrorAvailableDistrict: Boolean = false,
    val isErrorAvailableNeighborhood: Boolean = false,
    val errorAvailableCityText: String? = null,
    val errorAvailableDistrictText: String? = null,
    val errorAvailableNeighborhoodText: String? = null,
    val errorSelectFromLocationText: String? = null,
    val returnFromHomeCityAvailabilityText: String? = null,
    val returnFromHomeDistrictAvailabilityText: String? = null,
    val returnFromHomeNeighborhoodAvailabilityText: String? = null,
    val returnFromHomeInvalidAddressText: String? = null,
    val returnFromHomeUnavailableLocationText: String? = null,
    val isErrorSelectFromLocation: Boolean = false,

    val isSelectFromLocation: Boolean = false,
    val isFromDelivery: Boolean = false,
    val isFromDeliveryBottomSheet: Boolean = false,
    val isFromDeliveryBillingBottomSheet: Boolean = false,
    val availableCityAddressType: AvailableCityAddressType = AvailableCityAddressType.NONE,

    val isFromBillingDelivery: Boolean = false,
    val initialSelectedAddress: AddressModel? = null,
    val initialSelectedShippingAddress: AddressModel? = null,
)
