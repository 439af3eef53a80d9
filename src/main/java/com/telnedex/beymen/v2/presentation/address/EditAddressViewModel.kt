/*
 * Holds an address edit form as Compose snapshot fields, validates it, checks the chosen location
 * against a list of available locations, and hands save, delete and city, district and
 * neighborhood list loads to the address repository. validateForm writes one error string per
 * field. Four derived flags turn those strings into per-mode "has error" answers, but only after
 * enableValidation has run. Location availability is kept in a separate AddAddressUiState
 * StateFlow: checkLocationAvailability matches the selected ids against availableAddressList and
 * calls setLocationError, which writes the messages back into that state. One-off events go out
 * through the effects SharedFlow.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableDistrict
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableNeighborhood
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.address.util.AvailableErrorField
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the concrete repository and the client preferences. clientPreferences.user decides
 * whether the guest or the logged-in validation flags apply.
 */
@HiltViewModel
class EditAddressViewModel @Inject constructor(
    addressRepository: AddressRepositoryV2Impl,
    val clientPreferences: ClientPreferences
) : ViewModel() {

    /**
     * The injected implementation is kept under its interface type, so the rest of the class only
     * calls AddressRepositoryV2 members.
     */
    val addressRepository: AddressRepositoryV2 = addressRepository

    // --- FORM STATE ---
    var invoiceType by mutableStateOf(InvoiceType.INDIVIDUAL)
    var nameSurname by mutableStateOf("")
    var nameSurnameError by mutableStateOf<String?>(null)
    var phoneNumber by mutableStateOf("")
    var phoneNumberError by mutableStateOf<String?>(null)
    var tcNo by mutableStateOf("")
    var tcNoError by mutableStateOf<String?>(null)
    var addressText by mutableStateOf("")
    var addressError by mutableStateOf<String?>(null)
    var city by mutableStateOf(CityModel())
    var cityError by mutableStateOf<String?>(null)
    var district by mutableStateOf(CityModel())
    var districtError by mutableStateOf<String?>(null)
    var neighborhood by mutableStateOf(CityModel())
    var neighborhoodError by mutableStateOf<String?>(null)
    var addressTitle by mutableStateOf("")
    var addressTitleError by mutableStateOf<String?>(null)
    var mailAddress by mutableStateOf("")
    var mailAddressError by mutableStateOf<String?>(null)
    var companyName by mutableStateOf("")
    var companyNameError by mutableStateOf<String?>(null)
    var taxOrTcNo by mutableStateOf("")
    var taxOrTcNoError by mutableStateOf<String?>(null)
    var taxOffice by mutableStateOf("")
    var taxOfficeError by mutableStateOf<String?>(null)
    /** The favourite checkbox of the form; saved as the address's isFavorite. */
    val isProcessing = mutableStateOf(false)

    /**
     * Gates every derived validation flag: until enableValidation sets it, all four flags stay
     * false even when error strings are present. Nothing shown resets it to false.
     */
    private var validationTriggered by mutableStateOf(false)
    var validationLocationTriggered by mutableStateOf(false)

    fun enableValidation() {
        validationTriggered = true
    }

    /**
     * Changing the district also turns on validation and re-runs the availability check, so a
     * district outside the available list is flagged at once.
     */
    fun selectDistrict(input: CityModel) {
        district = input
        enableValidation()
        checkLocationAvailability()
    }

    /**
     * Same flow as selectDistrict, for the neighborhood, which is the last level the availability
     * check compares.
     */
    fun selectNeighborhood(input: CityModel) {
        neighborhood = input
        enableValidation()
        checkLocationAvailability()
    }

    /**
     * Switching invoice type clears the contact, address and company errors so the other mode's
     * messages do not linger. tcNoError and the city, district and neighborhood errors are kept.
     */
    fun changeInvoiceType(input: InvoiceType) {
        invoiceType = input
        nameSurnameError = null
        mailAddressError = null
        phoneNumberError = null
        addressError = null
        addressTitleError = null
        companyNameError = null
        taxOrTcNoError = null
        taxOfficeError = null
        enableValidation()
    }

    // --- LOGIC / DATA ---
    var address: AddressModel? = null

    // --- UI STATE ---
    val mutableUiState = MutableStateFlow(AddAddressUiState())
    /**
     * Read-only view of mutableUiState for the UI. mutableUiState itself stays public because
     * location flags and texts are written into it.
     */
    val uiState: StateFlow<AddAddressUiState> = mutableUiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an effect emitted while nobody collects is not
     * delivered later.
     */
    private val _effects = MutableSharedFlow<AddAddressUiEffect>()
    val effects: SharedFlow<AddAddressUiEffect> = _effects.asSharedFlow()

    init {
        // Requests the city list as soon as the ViewModel is created, with the invoice type passed
        // as the string "1".
        getCityList(invoiceType = "1")
    }

    /**
     * Emits from viewModelScope so callers need not suspend. The coroutine is cancelled with the
     * ViewModel.
     */
    fun emitUiEffect(uiEffect: AddAddressUiEffect) {
        viewModelScope.launch { _effects.emit(uiEffect) }
    }

    /**
     * Each flag is a derivedStateOf over the error strings and validationTriggered, so a
     * composable reading it recomposes when those snapshot values change.
     */
    val isGuestIndividualValidationError by derivedStateOf { getGuestIndividualValidationError() }
    val isLoginIndividualValidationError by derivedStateOf { getLoginIndividualValidationError() }
    val isCorporateValidationError by derivedStateOf { getCorporateValidationError() }
    val isGuestCorporateValidationError by derivedStateOf { getGuestCorporateValidationError() }

    /**
     * Recomputes every field error at once, whatever the invoice type or login state. The derived
     * flags then pick out the subset that matters for the current mode.
     */
    fun validateForm() {
        // --- VALIDATE NAME SURNAME ---
        nameSurnameError = when {
            nameSurname.isBlank() -> AddAddressValidationError.InvalidNameSurname.message
            nameSurname.length < 2 -> AddAddressValidationError.InvalidLengthControlNameSurname.message
            else -> null
        }

        // --- VALIDATE MAIL ADDRESS ---
        mailAddressError = when {
            mailAddress.isBlank() -> AddAddressValidationError.InvalidMailAddress.message
            !mailAddress.matches("[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}".toRegex()) -> AddAddressValidationError.InvalidFormatMailAddress.message
            else -> null
        }

        // --- VALIDATE PHONE NUMBER ---
        phoneNumberError = if (phoneNumber.isBlank()) AddAddressValidationError.InvalidPhoneNumber.message else null

        // --- VALIDATE ADDRESS ---
        addressError = if (addressText.isBlank()) AddAddressValidationError.InvalidAddressEmpty.message else null

        // --- VALIDATE ADDRESS TITLE ---
        addressTitleError = if (addressTitle.isBlank()) AddAddressValidationError.InvalidAddressTitle.message else null

        // --- VALIDATE COMPANY NAME FOR CORPORATE/GUEST ---
        companyNameError = if (companyName.isBlank()) AddAddressValidationError.InvalidCompanyName.message else null

        // --- VALIDATE TAX OR TC NO FOR CORPORATE/GUEST ---
        taxOrTcNoError = if (taxOrTcNo.isBlank()) AddAddressValidationError.InvalidTaxOrTCNo.message else null

        // --- VALIDATE TAX OFFICE FOR CORPORATE/GUEST ---
        taxOfficeError = if (taxOffice.isBlank()) AddAddressValidationError.InvalidTaxOffice.message else null

        // --- VALIDATE TR ID FOR INDIVIDUAL ---
        tcNoError = when {
            // The TC number is optional: a blank value gives no error. Only a non-blank value
            // shorter than 11 characters is flagged, so "123" fails and "12345678901" passes.
            tcNo.isNotBlank() && tcNo.length < 11 -> AddAddressValidationError.InvalidTCNO.message
            else -> null
        }

        // --- VALIDATE CITY ---
        cityError = if (city.text == null && city.value == null && city.disabled == null && city.selected == null) AddAddressValidationError.InvalidCity.message else null

        // --- VALIDATE DISTRICT ---
        districtError = if (district.text == null && district.value == null && district.disabled == null && district.selected == null) AddAddressValidationError.InvalidDistrict.message else null

        // --- VALIDATE NEIGHBORHOOD ---
        neighborhoodError = if (neighborhood.text == null && neighborhood.value == null && neighborhood.disabled == null && neighborhood.selected == null) AddAddressValidationError.InvalidNeighbourhood.message else null
    }

    /**
     * Each term uses error?.isEmpty() == false, which is true only for a non-empty string. For
     * example, null gives null == false, which is false, and "" gives true == false, which is also
     * false. So a field counts only when it holds a real message and validation has been
     * triggered.
     */
    private fun getGuestIndividualValidationError(): Boolean {
        if (clientPreferences.user != null) return false
        if (invoiceType != InvoiceType.INDIVIDUAL) return false
        return  ((nameSurnameError?.isEmpty() == false && validationTriggered) ||
                (mailAddressError?.isEmpty() == false && validationTriggered) ||
                (phoneNumberError?.isEmpty() == false && validationTriggered) ||
                (addressError?.isEmpty() == false && validationTriggered) ||
                (tcNoError?.isEmpty() == false && validationTriggered) ||
                (cityError?.isEmpty() == false && validationTriggered) ||
                (districtError?.isEmpty() == false && validationTriggered) ||
                (neighborhoodError?.isEmpty() == false && validationTriggered))
    }

    /**
     * For a logged-in individual, only the city, district and neighborhood errors count. The name,
     * contact and TC errors are ignored here.
     */
    private fun getLoginIndividualValidationError(): Boolean {
        if (clientPreferences.user == null) return false
        if (invoiceType != InvoiceType.INDIVIDUAL) return false
        return  ((cityError?.isEmpty() == false && validationTriggered) ||
                (districtError?.isEmpty() == false && validationTriggered) ||
                (neighborhoodError?.isEmpty() == false && validationTriggered))
    }

    /**
     * This flag does not check clientPreferences.user. A guest on the corporate invoice type can
     * therefore have both this flag and getGuestCorporateValidationError true at the same time.
     */
    private fun getCorporateValidationError(): Boolean {
        if (invoiceType != InvoiceType.CORPORATE) return false
        return  ((companyNameError?.isEmpty() == false && validationTriggered) ||
                (taxOrTcNoError?.isEmpty() == false && validationTriggered) ||
                (taxOfficeError?.isEmpty() == false && validationTriggered) ||
                (addressError?.isEmpty() == false && validationTriggered) ||
                (cityError?.isEmpty() == false && validationTriggered) ||
                (districtError?.isEmpty() == false && validationTriggered) ||
                (neighborhoodError?.isEmpty() == false && validationTriggered))
    }

    /**
     * Guest corporate adds mail and phone errors to the corporate field set.
     */
    private fun getGuestCorporateValidationError(): Boolean {
        if (clientPreferences.user != null) return false
        if (invoiceType != InvoiceType.CORPORATE) return false
        return  ((companyNameError?.isEmpty() == false && validationTriggered) ||
                (taxOrTcNoError?.isEmpty() == false && validationTriggered) ||
                (taxOfficeError?.isEmpty() == false && validationTriggered) ||
                (mailAddressError?.isEmpty() == false && validationTriggered) ||
                (phoneNumberError?.isEmpty() == false && validationTriggered) ||
                (addressError?.isEmpty() == false && validationTriggered) ||
                (cityError?.isEmpty() == false && validationTriggered) ||
                (districtError?.isEmpty() == false && validationTriggered) ||
                (neighborhoodError?.isEmpty() == false && validationTriggered))
    }

    /**
     * Each value from addressInsertUpdate first stores the submitted address in the address
     * property, then is passed to the edit closure. collectLatest cancels a still-running block
     * when a newer value arrives.
     */
    fun editAddress(address: AddressModel, isReturned: Boolean) {
        viewModelScope.launch {
            addressRepository.addressInsertUpdate(address, isReturned)
                .collectLatest {
                    this@EditAddressViewModel.address = address
                    EditAddressViewModelEditAddressClosure1x1(this@EditAddressViewModel, address).invoke(it)
                }
        }
    }

    fun deleteAddress(addressId: String) {
        // The delete work runs in a closure launched on viewModelScope, so it stops if the
        // ViewModel is cleared.
        viewModelScope.launch(block = EditAddressViewModelDeleteAddressClosure(this, addressId))
    }

    fun getCityList(invoiceType: String) {
        viewModelScope.launch(block = EditAddressViewModelGetCityListClosure(this, invoiceType))
    }

    fun getDistrictList(cityId: String, isInitial: Boolean = false, selectedValue: String? = null) {
        // The list is loaded by a closure launched on viewModelScope. The closure receives this
        // ViewModel, the city id, false and null.
        viewModelScope.launch(block = EditAddressViewModelGetDistrictListClosure(this, cityId, false, null))
    }

    fun getNeighborhoodList(districtId: String, isInitial: Boolean = false, selectedValue: String? = null) {
        viewModelScope.launch {
            // loadNeighborhoodList is given the district id, false and null.
            loadNeighborhoodList(districtId, false, null)
        }
    }

    // Checks whether the selected city, district and neighborhood are in the list of available locations.
    fun checkLocationAvailability() {
        // Every availability error and message is cleared first. The early returns below therefore
        // leave a clean state rather than stale errors.
        mutableUiState.update {
            it.copy(
                isErrorAvailableCity = false,
                isErrorAvailableDistrict = false,
                isErrorAvailableNeighborhood = false,
                errorAvailableCityText = null,
                errorAvailableDistrictText = null,
                errorAvailableNeighborhoodText = null,
                errorSelectFromLocationText = null,
                isErrorSelectFromLocation = false
            )
        }
        // A disabled city skips the check, and so does an empty available list. Both cases end
        // with all errors cleared.
        if (city.disabled == true) return
        val availableCities = mutableUiState.value.availableAddressList
        if (availableCities.isEmpty()) return

        val selectedCity: AvailableCity? = availableCities.firstOrNull { it.id.toString() == city.value }
        // A level is unavailable only when it has a non-blank value with no matching id. An
        // unselected level is never flagged. Because a missing city leaves selectedCity null, any
        // non-blank district and neighborhood also read as unavailable.
        val isCityUnavailable = !city.value.isNullOrBlank() && selectedCity == null

        val selectedDistrict: AvailableDistrict? = selectedCity?.districts?.firstOrNull { it.id.toString() == district.value }
        val isDistrictUnavailable = !district.value.isNullOrBlank() && selectedDistrict == null

        val selectedNeighborhood: AvailableNeighborhood? = selectedDistrict?.neighborhoods?.firstOrNull { it.id.toString() == neighborhood.value }
        val isNeighborhoodUnavailable = !neighborhood.value.isNullOrBlank() && selectedNeighborhood == null

        // In select-from-location mode, a failure at any level collapses into the single
        // FROM_LOCATION message.
        if (mutableUiState.value.isSelectFromLocation && (isCityUnavailable || isDistrictUnavailable || isNeighborhoodUnavailable)) {
            setLocationError(true, AvailableErrorField.FROM_LOCATION)
            return
        }
        // Levels are reported from city down to neighborhood, stopping at the first failure. For
        // example, with a matching city and a district id absent from its districts, the city
        // error is cleared and the district is flagged. The neighborhood stays cleared from the
        // reset above.
        setLocationError(isCityUnavailable, AvailableErrorField.CITY)
        if (isCityUnavailable) return
        setLocationError(isDistrictUnavailable, AvailableErrorField.DISTRICT)
        if (isDistrictUnavailable) return
        setLocationError(isNeighborhoodUnavailable, AvailableErrorField.NEIGHBORHOOD)
    }

    fun updateFromLocation(isFromLocation: Boolean) {
        mutableUiState.update { it.copy(isSelectFromLocation = isFromLocation) }
    }

    /**
     * currentState is read before the update. The isErrorSelectFromLocation written below
     * therefore reflects isSelectFromLocation as it was when this call began.
     */
    fun setLocationError(hasError: Boolean, field: AvailableErrorField) {
        val currentState = mutableUiState.value
        val message: String? = if (hasError) {
            // RETURN_HOME messages come from texts held in the UI state. FAST_DELIVERY uses fixed
            // strings and has no neighborhood message. Any other address type gets no message, but
            // the error flag is still set.
            when (currentState.availableCityAddressType) {
                AvailableCityAddressType.RETURN_HOME -> when (field) {
                    AvailableErrorField.FROM_LOCATION -> mutableUiState.value.returnFromHomeUnavailableLocationText
                    AvailableErrorField.CITY -> mutableUiState.value.returnFromHomeCityAvailabilityText
                    AvailableErrorField.DISTRICT -> mutableUiState.value.returnFromHomeDistrictAvailabilityText
                    AvailableErrorField.NEIGHBORHOOD -> mutableUiState.value.returnFromHomeNeighborhoodAvailabilityText
                }
                AvailableCityAddressType.FAST_DELIVERY -> when (field) {
                    AvailableErrorField.FROM_LOCATION -> "Se\u00e7ti\u011finiz konum i\u00e7in Nordmart Express hizmeti mevcut de\u011fildir."
                    AvailableErrorField.CITY -> "Se\u00e7ti\u011finiz ilde Nordmart Express hizmeti mevcut de\u011fildir."
                    AvailableErrorField.DISTRICT -> "Se\u00e7ti\u011finiz il\u00e7ede Nordmart Express hizmeti mevcut de\u011fildir."
                    AvailableErrorField.NEIGHBORHOOD -> null
                }
                else -> null
            }
        } else {
            null
        }
        mutableUiState.update { state ->
            if (hasError) {
                when (field) {
                    // FROM_LOCATION has no flag of its own. It stores the message and copies
                    // isSelectFromLocation into isErrorSelectFromLocation.
                    AvailableErrorField.FROM_LOCATION -> state.copy(
                        errorSelectFromLocationText = message,
                        isErrorSelectFromLocation = currentState.isSelectFromLocation
                    )
                    AvailableErrorField.CITY -> state.copy(
                        isErrorAvailableCity = true,
                        errorAvailableCityText = message,
                        isErrorSelectFromLocation = currentState.isSelectFromLocation
                    )
                    AvailableErrorField.DISTRICT -> state.copy(
                        isErrorAvailableDistrict = true,
                        errorAvailableDistrictText = message,
                        isErrorSelectFromLocation = currentState.isSelectFromLocation
                    )
                    AvailableErrorField.NEIGHBORHOOD -> state.copy(
                        isErrorAvailableNeighborhood = true,
                        errorAvailableNeighborhoodText = message,
                        isErrorSelectFromLocation = currentState.isSelectFromLocation
                    )
                }
            } else {
                // With no error, only the given field's flag and message are cleared. The other
                // levels keep whatever earlier calls wrote.
                when (field) {
                    AvailableErrorField.FROM_LOCATION -> state.copy(
                        errorSelectFromLocationText = null,
                        isErrorSelectFromLocation = false
                    )
                    AvailableErrorField.CITY -> state.copy(
                        isErrorAvailableCity = false,
                        errorAvailableCityText = null
                    )
                    AvailableErrorField.DISTRICT -> state.copy(
                        isErrorAvailableDistrict = false,
                        errorAvailableDistrictText = null
                    )
                    AvailableErrorField.NEIGHBORHOOD -> state.copy(
                        isErrorAvailableNeighborhood = false,
                        errorAvailableNeighborhoodText = null
                    )
                }
            }
        }
    }

}
