/*
 * Collects the repository's city flow for one country and mirrors loading, error and the trimmed
 * list into the UI state. On success, if the view model holds an address, it copies that address
 * into the form properties, masking the phone and ID values. It then picks the matching city from
 * the list in state and requests districts and neighborhoods by the address's ids. Those follow-up
 * requests start only after the city list has been written, since city selection reads it back
 * from state.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Fetches the cities of the given country, stores them in the UI state without the first entry
 * and fills the form fields from the address being edited.
 */
internal class EditAddressViewModelGetCityListClosure(
    private val viewModel: EditAddressViewModel,
    private val countryId: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels the handling of an earlier emission when a newer one arrives, so a
     * success branch still running can be cut short by a later result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.addressRepository as AddressRepositoryV2Impl).getCityList(countryId).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = true)
                    }
                }
                is NetworkResult.OnSuccess -> {
                    // The first city in the response is dropped; an empty list stays empty.
                    val list = result.data?.drop(1)
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = null, cityList = list ?: emptyList())
                    }

                    viewModel.address?.let { address ->
                        viewModel.invoiceType =
                            if (!address.taxOffice.isNullOrEmpty()) InvoiceType.CORPORATE else InvoiceType.INDIVIDUAL
                        viewModel.nameSurname = address.name ?: ""
                        viewModel.companyName = address.name ?: ""
                        // Only the last four digits of the phone number stay visible
                        val phoneNum = address.phone.orEmpty().filter { it.isDigit() }
                        // For example, the phone "0532 123 4567" filters to 11 digits,
                        // "05321234567", and becomes "*******4567". A number with four digits or
                        // fewer is kept as is.
                        viewModel.phoneNumber = if (phoneNum.length > 4) "*".repeat(phoneNum.length - 4) + phoneNum.takeLast(4) else phoneNum
                        viewModel.tcNo = MaskManager.maskCharacters(2, 6, address.citizenID)
                        viewModel.mailAddress = address.email ?: ""
                        viewModel.addressText = address.addressText ?: ""
                        viewModel.taxOrTcNo = MaskManager.maskCharacters(2, 6, address.taxNo)

                        viewModel.taxOffice = address.taxOffice ?: ""
                        // This reads the list just stored by the update above. If several cities
                        // match, each one calls checkLocationAvailability and the last match stays
                        // selected. With no match, city keeps its earlier value.
                        viewModel.mutableUiState.value.cityList.forEach { city ->
                            if (address.cityID == city.value) {
                                viewModel.city = city
                                viewModel.checkLocationAvailability()
                            }
                        }
                        // Missing ids turn into empty strings, so both requests still run when the
                        // address has no city or district.
                        viewModel.getDistrictList(address.cityID.orEmpty())
                        viewModel.getNeighborhoodList(address.districtID.orEmpty())
                        viewModel.addressTitle = address.addressDescription ?: ""
                    }
                }
                is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
