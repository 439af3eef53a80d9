/*
 * Holds the state of an add-address form and sends the finished address to the repository. Each
 * form field is a Compose MutableState that the screen reads and writes. Loading flags, location
 * lists and location availability errors live in an AddAddressUiState inside a MutableStateFlow,
 * which is replaced by copy on every change, and one-off effects go out through a SharedFlow. On
 * construction it starts a city list load and prefills name and phone from the stored user.
 * Picking a district or neighborhood runs validateLocation, which matches the chosen ids against
 * availableAddressList and reports the result through setFieldError; addNewAddress saves the
 * address and, on success, stores it under a preference key chosen by where the screen was opened
 * from.
 */
package com.telnedex.beymen.v2.presentation.address

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.address.sections.AddressFromLocation
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiState
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.address.util.AvailableErrorField
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddAddressViewModelV2 @Inject constructor(
    val addressRepository: AddressRepositoryV2Impl,
    val clientPreferences: ClientPreferences
) :
    ViewModel() {

    // form input values
    var invoiceType = mutableStateOf(InvoiceType.INDIVIDUAL)
        private set
        get() {
            return field
        }

    /**
     * The private setter only stops the State object itself from being replaced. Anyone holding it
     * can still write fullName.value, and the init block does exactly that.
     */
    var fullName = mutableStateOf("")
        private set
        get() {
            return field
        }

    /**
     * Nullable because it only applies to some invoice types; selectInvoiceType puts it back to
     * null on every switch.
     */
    var taxNumber = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var phone = mutableStateOf("")
        private set
        get() {
            return field
        }

    var companyName = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var companyPhone = mutableStateOf("")
        private set
        get() {
            return field
        }

    var companyEmail = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var email = mutableStateOf("")
        private set
        get() {
            return field
        }

    /**
     * Written through setIdentityNumber, and cleared by selectInvoiceType when the invoice type
     * changes.
     */
    var identityNumber = mutableStateOf<String?>(null)
        private set
        get() = field

    /**
     * Each of these derived states recomputes only when a Compose state read inside its closure
     * changes. The checks themselves live in the closure classes passed here, which receive this
     * view model.
     */
    val isGuestIndividualValidationError: State<Boolean> =
        derivedStateOf(AddAddressViewModelV2IsGuestIndividualValidationErrorClosure2(this))

    val isLoginIndividualValidationError: State<Boolean> =
        derivedStateOf(AddAddressViewModelV2IsLoginIndividualValidationErrorClosure2(this))

    val isCorporateValidationError: State<Boolean> =
        derivedStateOf(AddAddressViewModelV2IsCorporateValidationErrorClosure2(this))

    val isGuestCorporateValidationError: State<Boolean> =
        derivedStateOf(AddAddressViewModelV2IsGuestCorporateValidationErrorClosure2(this))

    // address location
    var city = mutableStateOf(CityModel())
        private set
        get() {
            return field
        }

    var cityCode = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    /**
     * Its value is compared as a string with district ids in validateLocation; neighborhood below
     * is matched against neighborhood ids in the same way.
     */
    var district = mutableStateOf(CityModel())
        private set
        get() {
            return field
        }

    var districtCode = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var neighborhood = mutableStateOf(CityModel())
        private set
        get() {
            return field
        }

    var neighborhoodCode = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var addressTitle = mutableStateOf("")
        private set
        get() {
            return field
        }

    var taxOffice = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var addressLine = mutableStateOf("")
        private set
        get() {
            return field
        }

    var buildingNumber = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var apartmentNumber = mutableStateOf("")
        private set
        get() {
            return field
        }

    var floorNumber = mutableStateOf<String?>(null)
        private set
        get() {
            return field
        }

    var doorNumber = mutableStateOf("")
        private set
        get() {
            return field
        }

    /**
     * Cleared to null by selectInvoiceType together with the other invoice-specific extras.
     */
    var addressType = mutableStateOf<AvailableCityAddressType?>(null)
        private set
        get() {
            return field
        }

    var postalCode = mutableStateOf("")
        private set
        get() {
            return field
        }

    var deliveryNote = mutableStateOf<String?>(null)
        private set

    /**
     * Set only by markSelectionChanged, so it records picker and invoice type selections. Typed
     * edits go to isAddressDirty instead.
     */
    var isSelectionChanged = mutableStateOf(false)
        private set

    var isAddressDirty = mutableStateOf(false)
        private set

    // field errors: set by the save button's check, cleared as each field is edited
    val nameSurnameError = mutableStateOf<String?>(null)
    val emailError = mutableStateOf<String?>(null)
    val phoneError = mutableStateOf<String?>(null)
    val tcNoError = mutableStateOf<String?>(null)
    val companyNameError = mutableStateOf<String?>(null)
    val taxOrTcNoError = mutableStateOf<String?>(null)
    val taxOfficeError = mutableStateOf<String?>(null)
    val addressError = mutableStateOf<String?>(null)
    val addressTitleError = mutableStateOf<String?>(null)
    val cityError = mutableStateOf<String?>(null)
    val districtError = mutableStateOf<String?>(null)
    val neighborhoodError = mutableStateOf<String?>(null)
    val locationError = mutableStateOf<String?>(null)

    // the form's favourite checkbox, and whether the screen was opened for a billing address
    val favorite = mutableStateOf(false)
    val isBillingSelected = mutableStateOf(false)


    // ui states and effects
    val uiState = MutableStateFlow(AddAddressUiState())
    /**
     * Read-only view of uiState; both always hold the same value, and every change is made through
     * uiState.update.
     */
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Built with no replay and no buffer. emit suspends until every current collector has received
     * the effect, and an effect emitted while nothing collects is not kept for later collectors.
     */
    private val uiEffects: MutableSharedFlow<AddAddressUiEffect> = MutableSharedFlow()
    val uiEffectFlow = uiEffects.asSharedFlow()


    init {
        // Runs once per view model in viewModelScope, so the load is cancelled if the view model
        // is cleared before it finishes.
        viewModelScope.launch(block = AddAddressViewModelV2GetCityListClosure(this, "1"))

        clientPreferences.user?.let { user ->
            val firstName = user.firstName
            val lastName = user.lastName

            // The name is prefilled only when both parts are non-empty; otherwise fullName keeps
            // its empty default. For example, firstName "Ada" and lastName "" leaves it as "".
            if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
                fullName.value = "${user.firstName} ${user.lastName}"
            }

            // A null result from getCellPhones leaves phone at its empty default.
            user.getCellPhones()?.let {
                phone.value = it
            }
        }
    }

    fun getCompanyNameText() = companyName.value

    /**
     * Address Location
     */

    fun getCityValue() = city.value

    fun getDistrictValue() = district.value

    fun getNeighborhoodValue() = neighborhood.value

    fun getInvoiceTypeValue() = invoiceType.value

    fun addNewAddress(address: AddressModel, isReturned: Boolean) {
        // Each call starts a new coroutine. collectLatest cancels handling of a previous result
        // when a newer one arrives from the same flow.
        viewModelScope.launch {
            addressRepository
                .addressInsertUpdate(address, isReturned)
                .collectLatest { result ->
                    when (result) {
                        is NetworkResult.OnLoading -> {
                            uiState.update { it.copy(isLoading = true) }
                        }

                        is NetworkResult.OnSuccess -> {
                            // errorMessage is cleared here, so an error from an earlier attempt
                            // stops showing once a save succeeds.
                            uiState.update {
                                it.copy(isLoading = false, errorMessage = null, successMessage = result.message)
                            }
                            // Stored in preferences in addition to the server message placed in
                            // successMessage.
                            clientPreferences.setSuccessMessage("Adresiniz başarılı bir şekilde eklendi")

                            // Read after the update above; only the origin flags matter here, and
                            // the update does not touch them.
                            val state = uiState.value

                            // The first true flag wins, in this order. For example, if both
                            // isFromDelivery and isFromBillingDelivery are true, the address is
                            // stored only under deliveryAddAddress. The two bottom-sheet branches
                            // also set showNotificationAddressBottomSheet.
                            when {
                                state.isFromDelivery -> {
                                    clientPreferences.putObject("deliveryAddAddress", address)
                                }

                                state.isFromDeliveryBottomSheet -> {
                                    clientPreferences.putObject("deliveryFromBottomSheetAddAddress", address)
                                    clientPreferences.putBoolean("showNotificationAddressBottomSheet", true)
                                }

                                state.isFromDeliveryBillingBottomSheet -> {
                                    clientPreferences.putObject("deliveryFromBottomSheetBillingAddAddress", address)
                                    clientPreferences.putBoolean("showNotificationAddressBottomSheet", true)
                                }

                                state.isFromBillingDelivery -> {
                                    clientPreferences.putObject("deliveryBillingAddAddress", address)
                                }

                                else -> {}
                            }
                        }

                        is NetworkResult.OnError -> {
                            // successMessage is left unchanged on error; only loading and the
                            // error text change.
                            uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                        }
                    }
                }
        }
    }


    fun validateLocation() {
        // All location errors are cleared first, so every early return below leaves the form
        // showing no location error.
        uiState.update {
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
        if (getCityValue().disabled == true) return // a disabled city is not validated
        val cityList = uiStateFlow.value.availableAddressList
        // With no availability list loaded there is nothing to match against, and the cleared
        // state stands.
        if (cityList.isEmpty()) return
        val mappedCity = cityList.find { it.id.toString() == getCityValue().value }
        // An empty or null selection is never an error; only a non-blank id with no match is. For
        // example, city value "34" with no list entry whose id is 34 gives cityError = true.
        val cityError = getCityValue().value?.isNotBlank() == true && mappedCity == null
        // Districts are searched only inside the matched city, and neighborhoods only inside the
        // matched district, so an unmatched parent also makes any non-blank child unmatched.
        val mappedDistrict =
            mappedCity?.districts?.find { it.id.toString() == getDistrictValue().value }
        val districtError =
            getDistrictValue().value?.isNotBlank() == true && mappedDistrict == null
        val mappedNeighborhood =
            mappedDistrict?.neighborhoods?.find { it.id.toString() == getNeighborhoodValue().value }
        val neighborhoodError =
            getNeighborhoodValue().value?.isNotBlank() == true && mappedNeighborhood == null

        // While the location picker is in use, any mismatch is reported as one from-location error
        // instead of per-field errors.
        if (uiStateFlow.value.isSelectFromLocation && (cityError || districtError || neighborhoodError)) {
            setFieldError(true, AvailableErrorField.FROM_LOCATION)
            return
        }

        // Fields are checked city, then district, then neighborhood, and checking stops at the
        // first error, so at most one field error is raised per call.
        if (!cityError) {
            setFieldError(false, AvailableErrorField.CITY)
        } else {
            setFieldError(true, AvailableErrorField.CITY)
            return
        }

        if (!districtError) {
            setFieldError(false, AvailableErrorField.DISTRICT)
        } else {
            setFieldError(true, AvailableErrorField.DISTRICT)
            return
        }

        if (!neighborhoodError) {
            setFieldError(false, AvailableErrorField.NEIGHBORHOOD)
        } else {
            setFieldError(true, AvailableErrorField.NEIGHBORHOOD)
        }

    }


    fun emitUiEffect(uiEffect: AddAddressUiEffect) {
        viewModelScope.launch {
            uiEffects.emit(uiEffect)
        }
    }

    fun setIdentityNumber(value: String?) {
        identityNumber.value = value
    }

    fun setCompanyName(value: String?) {
        companyName.value = value
    }

    fun markSelectionChanged() {
        isSelectionChanged.value = true
    }

    fun setPhoneError(value: String?) {
        phoneError.value = value
    }

    fun setEmailError(value: String?) {
        emailError.value = value
    }

    fun setAddressError(value: String?) {
        addressError.value = value
    }

    fun setCityError(value: String?) {
        cityError.value = value
    }

    fun setDistrictError(value: String?) {
        districtError.value = value
    }

    fun setNeighborhoodError(value: String?) {
        neighborhoodError.value = value
    }

    fun setLocationError(value: String?) {
        locationError.value = value
    }

    /** Any edit of the form marks it changed, so leaving asks first. */
    fun onInputChanged() {
        isAddressDirty.value = true
    }

    fun getDistrictList(city: String?, onlyFilled: Boolean, addressFromLocationModel: AddressFromLocation?) {
        // A null city becomes an empty string before the load closure receives it.
        viewModelScope.launch(block = AddAddressViewModelV2GetDistrictListClosure(this, city.orEmpty(), onlyFilled, addressFromLocationModel))
    }

    fun getNeighborhoodList(district: String?, onlyFilled: Boolean, addressFromLocationModel: AddressFromLocation?) {
        // Each call launches its own coroutine; earlier runs are not cancelled here, so several
        // can be in flight at once.
        viewModelScope.launch {
            GetNeighborhoodListRunner(this@AddAddressViewModelV2, district.orEmpty(), onlyFilled, addressFromLocationModel).run()
        }
    }

    /** Drops the loaded neighborhoods, which belong to the district that was left. */
    fun resetNeighborhood() {
        uiState.update { it.copy(neighborhoodList = emptyList()) }
    }

    fun setSelectFromLocation(value: Boolean) {
        uiState.update { it.copy(isSelectFromLocation = value) }
    }

    fun setFieldError(isError: Boolean, availableErrorField: AvailableErrorField) {
        // The message depends on the availability mode stored in uiState. FAST_DELIVERY uses fixed
        // texts and gives no text for NEIGHBORHOOD. RETURN_HOME takes each text from uiState. Any
        // other mode, including null, gives no text.
        val activeError = uiStateFlow.value.availableCityAddressType
        // Clearing never needs a message, so only the error path looks one up.
        val message = if (isError) when (activeError) {
            AvailableCityAddressType.FAST_DELIVERY -> when (availableErrorField) {
                AvailableErrorField.FROM_LOCATION -> "Seçtiğiniz konum için Beymen Fast hizmeti mevcut değildir."
                AvailableErrorField.CITY -> "Seçtiğiniz ilde Beymen Fast hizmeti mevcut değildir."
                AvailableErrorField.DISTRICT -> "Seçtiğiniz ilçede Beymen Fast hizmeti mevcut değildir."
                AvailableErrorField.NEIGHBORHOOD -> null
            }

            AvailableCityAddressType.RETURN_HOME -> when (availableErrorField) {
                AvailableErrorField.FROM_LOCATION -> uiStateFlow.value.returnFromHomeUnavailableLocationText
                AvailableErrorField.CITY -> uiStateFlow.value.returnFromHomeCityAvailabilityText
                AvailableErrorField.DISTRICT -> uiStateFlow.value.returnFromHomeDistrictAvailabilityText
                AvailableErrorField.NEIGHBORHOOD -> uiStateFlow.value.returnFromHomeNeighborhoodAvailabilityText
            }

            else -> null
        }
        else null
        uiState.update {
            // Every error branch copies isErrorSelectFromLocation from the current isSelectFromLocation.
            // Flagging a single field therefore also raises the from-location flag while the
            // picker is in use.
            if (isError) when (availableErrorField) {
                // Unlike the field branches, this one sets no per-field flag, only the
                // from-location text and flag.
                AvailableErrorField.FROM_LOCATION -> it.copy(
                    errorSelectFromLocationText = message?.ifEmpty { "" },
                    isErrorSelectFromLocation = uiStateFlow.value.isSelectFromLocation
                )

                AvailableErrorField.CITY -> it.copy(
                    isErrorAvailableCity = true,
                    errorAvailableCityText = message?.ifEmpty { "" },
                    isErrorSelectFromLocation = uiStateFlow.value.isSelectFromLocation
                )

                AvailableErrorField.DISTRICT -> it.copy(
                    isErrorAvailableDistrict = true,
                    errorAvailableDistrictText = message?.ifEmpty { "" },
                    isErrorSelectFromLocation = uiStateFlow.value.isSelectFromLocation
                )

                AvailableErrorField.NEIGHBORHOOD -> it.copy(
                    isErrorAvailableNeighborhood = true,
                    errorAvailableNeighborhoodText = message?.ifEmpty { "" },
                    isErrorSelectFromLocation = uiStateFlow.value.isSelectFromLocation
                )
            } else when (availableErrorField) {
                // Clearing a single field leaves the from-location flag as it is; only clearing
                // FROM_LOCATION resets it.
                AvailableErrorField.FROM_LOCATION -> it.copy(
                    errorSelectFromLocationText = null,
                    isErrorSelectFromLocation = false
                )

                AvailableErrorField.CITY -> it.copy(
                    isErrorAvailableCity = false,
                    errorAvailableCityText = null
                )

                AvailableErrorField.DISTRICT -> it.copy(
                    isErrorAvailableDistrict = false,
                    errorAvailableDistrictText = null
                )

                AvailableErrorField.NEIGHBORHOOD -> it.copy(
                    isErrorAvailableNeighborhood = false,
                    errorAvailableNeighborhoodText = null
                )
            }
        }
    }

    /**
     * Unlike district and neighborhood selection, this does not run validateLocation, and it
     * leaves the current district and neighborhood values as they were.
     */
    fun selectCity(input: CityModel) {
        city.value = input
        markSelectionChanged()
    }

    fun selectDistrict(input: CityModel) {
        // The district is stored before validation, because validateLocation reads it back through
        // getDistrictValue.
        district.value = input
        markSelectionChanged()
        validateLocation()
    }

    /**
     * Switching invoice type clears the type-specific inputs and also addressType and
     * deliveryNote. Name, phone, email and the address line are kept.
     */
    fun selectInvoiceType(input: InvoiceType) {
        invoiceType.value = input
        taxNumber.value = null
        buildingNumber.value = null
        setCompanyName(null)
        setIdentityNumber(null)
        taxOffice.value = null
        floorNumber.value = null
        addressType.value = null
        deliveryNote.value = null
        markSelectionChanged()
    }

    fun selectNeighborhood(input: CityModel) {
        // As with districts, the neighborhood is stored first so that validateLocation checks the
        // new choice rather than the old one.
        neighborhood.value = input
        markSelectionChanged()
        validateLocation()
    }

}
