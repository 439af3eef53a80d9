/*
 * Runs the OTP screens for email, phone, OneCard and order-address flows, with all screen state
 * kept in one OtpUiState flow plus Compose states for the typed code and page type. The page type
 * set by the screen picks which repository call each request and verify method makes. With no page
 * type, none of these methods sends anything. Each repository flow is collected with collectLatest
 * by a closure object, most of which receive this ViewModel. The two applyNetworkResult methods
 * turn a NetworkResult into loading, error, message and response-data fields on the state.
 */
package com.telnedex.beymen.v2.presentation.otp

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.ChangeAddressGuestModel
import com.telnedex.beymen.model.ChangeAddressModel
import com.telnedex.beymen.model.GuestAddressRequest
import com.telnedex.beymen.model.UpdateOrderAddressForGuestResponse
import com.telnedex.beymen.model.request.OneCardUsePointsRequest
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepository
import com.telnedex.beymen.v2.data.repository.OneCardRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OtpRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for OTP operations (email and phone verification)
 */
@HiltViewModel
class OtpViewModel @Inject constructor(
    private val oneCardRepository: OneCardRepositoryImpl,
    private val otpRepository: OtpRepository,
    private val clientPreferences: ClientPreferences,
    private val communicationPreferencesRepository: CommunicationPreferencesRepository
) : ViewModel() {

    /**
     * Internal rather than private, so other code in the module can write it; screens read uiState
     * only.
     */
    internal val _uiState = MutableStateFlow(OtpUiState())
    val uiState: StateFlow<OtpUiState> = _uiState.asStateFlow()
    var countdownSeconds: Int = 60
    /**
     * Held so startCountdown can cancel the running countdown before starting another, keeping at
     * most one active.
     */
    private var countdownJob: Job? = null

    // OTP-specific state
    val remainingSeconds = mutableStateOf<Int?>(null)
    /**
     * Stores whatever the screen passes in; the verify methods compare its length with the page
     * type's digitCount.
     */
    val otpCode = mutableStateOf("")
    /**
     * Null until the screen sets it; init watches it through snapshotFlow.
     */
    val pageType = mutableStateOf<OtpPageType?>(null)
    /**
     * pageType is still null while init runs, so the phone number is computed again each time
     * pageType changes. A guest on the UpdateChangeAddress page gets the shipping phone number.
     */
    init {
        // snapshotFlow emits the current value once when collection starts and again after each
        // change, so phoneNumber is first computed with a null page type. The collection then
        // lasts until viewModelScope is cancelled.
        viewModelScope.launch {
            snapshotFlow { pageType.value }.collect {
            _uiState.update {
                it.copy(
                    phoneNumber = if (clientPreferences.getUser() != null) {
                        // A logged-in user's cell phones win on every page type. A guest on
                        // another page type gets an empty string.
                        clientPreferences.getUser()?.getCellPhones()
                    } else if (getPageType() is OtpPageType.UpdateChangeAddress) {
                        (getPageType() as OtpPageType.UpdateChangeAddress).userPhoneShipping
                    } else {
                        ""
                    }
                )
            }
            }
        }
            // Set once at construction and not re-read when pageType changes; null when there is
            // no user. This update and the collector each copy a different field, so their order
            // does not matter.
            _uiState.update {
                it.copy(mailAddress = clientPreferences.getUser()?.email)
            }
    }




    fun startCountdown() {
        // Without this cancel, a second call would leave two countdowns running at the same time.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch(block = OtpViewModelStartCountdownClosure(this))
    }

    fun setOtpCode(input: String) {
        otpCode.value = input
    }

    /**
     * Get current OTP code
     */
    fun getOtpCode(): String = otpCode.value

    /**
     * Get current page type
     */
    fun getPageType(): OtpPageType? = pageType.value

    /**
     * Load the customer's communication permissions
     */
    fun getCustomerPermission() {
        // Unlike the other collectors, this closure is built without a reference to the ViewModel.
        viewModelScope.launch {
            communicationPreferencesRepository.getCustomerPermission().collectLatest(OtpViewModelGetCustomerPermissionClosure1x1())
        }
    }

    /**
     * Request mail OTP (for email verification)
     */
    fun initiateMailOtpRequest() {
        viewModelScope.launch {
            // Only CustomerVerification sends a mail OTP; OneCardOtp does nothing, and a null or
            // other page type ends the coroutine.
            when (getPageType()) {
                is OtpPageType.OneCardOtp -> {}
                is OtpPageType.CustomerVerification -> otpRepository.sendOtpMailForEmailVerification().collectLatest(OtpViewModelInitiateMailOtpRequestClosure1x1(this@OtpViewModel))
                else -> return@launch
            }
        }
    }

    /**
     * Request phone OTP (for phone verification)
     */
    fun initiatePhoneOtpRequest() {
        viewModelScope.launch {
            when (val pType = getPageType()) {
                is OtpPageType.OneCardOtp -> {
                    // The prepared request travels inside the page type, and a null argument means
                    // nothing is sent.
                    val request = pType.argument ?: return@launch
                    oneCardRepository.useOneCardPoints(request).collectLatest(OtpViewModelInitiatePhoneOtpRequestClosure1x1x1(this@OtpViewModel))
                }

                is OtpPageType.CustomerVerification -> {
                    otpRepository.sendOtpMessageForPhoneVerification().collectLatest(OtpViewModelInitiatePhoneOtpRequestClosure1x2(this@OtpViewModel))
                }

                is OtpPageType.UpdateChangeAddress -> {
                    // An empty or null id becomes null, so "12" gives 12 and "" gives null. Text
                    // that is not a number makes toInt throw NumberFormatException, which is not
                    // caught here.
                    val intBillingId = pType.billingId?.takeIf { it.isNotEmpty() }?.toInt()
                    val intShippingId = pType.shippingId?.takeIf { it.isNotEmpty() }?.toInt()
                    if (clientPreferences.getUser() != null) {
                        // A null orderId ends the coroutine before any request is made.
                        otpRepository.otpService(orderId = pType.orderId ?: return@launch, billingAddressId = intBillingId, shippingAddressId = intShippingId).collectLatest(OtpViewModelInitiatePhoneOtpRequestClosure1x3x1(this@OtpViewModel))
                    } else {
                        val orderId = pType.orderId ?: return@launch
                        // The shipping entry puts intShippingId in the second position and null in
                        // the first, and the billing entry below does the reverse.
                        val guestAdtModel = GuestAddressRequest(null, intShippingId, pType.shippingAddress?.neighborhoodName, pType.shippingAddress?.districtName, pType.shippingAddress?.cityName, pType.shippingAddress?.addressText)
                        // Same id for both addresses: the billing entry repeats the shipping address
                        val billingAdtModel = GuestAddressRequest(
                            intBillingId, null, if (intShippingId == intBillingId) pType.shippingAddress?.neighborhoodName else pType.billingAddress?.neighborhoodName, if (intShippingId == intBillingId) pType.shippingAddress?.districtName else pType.billingAddress?.districtName, if (intShippingId == intBillingId) pType.shippingAddress?.cityName else pType.billingAddress?.cityName, if (intShippingId == intBillingId) pType.shippingAddress?.addressText else pType.billingAddress?.addressText)
                        // The list is ordered shipping first, then billing. When both ids are null
                        // they compare equal, so the billing entry also takes the shipping address
                        // fields.
                        val changeAdrModel = ChangeAddressGuestModel(
                            orderId = orderId, guestAddressRequest = listOf(
                                guestAdtModel, billingAdtModel
                            )
                        )
                        otpRepository.sendGuestOtp(changeAdrModel).collectLatest(OtpViewModelInitiatePhoneOtpRequestClosure1x5x1(this@OtpViewModel))
                    }

                }
                // The other page types have no phone OTP request here.
                else -> {}
            }
        }
    }

    /**
     * Verify mail OTP
     */
    fun onMailVerifyClick() {
        viewModelScope.launch {
            if (getOtpCode().isEmpty()) return@launch
            if (getPageType() == null) return@launch
            // The code must have exactly the page type's digitCount; with digitCount 6, "12345"
            // returns silently and no error is set in the state.
            if (getOtpCode().length != getPageType()?.digitCount) return@launch
            // As with the mail request, only CustomerVerification verifies by mail.
            when (getPageType()) {
                is OtpPageType.OneCardOtp -> {}
                is OtpPageType.CustomerVerification -> {
                    otpRepository.verifyEmail(otpString = getOtpCode()).collectLatest(OtpViewModelOnMailVerifyClickClosure1x1(this@OtpViewModel))
                }
                else -> return@launch
            }
        }
    }

    /**
     * Verify phone OTP
     */
    fun onPhoneVerifyClick() {
        viewModelScope.launch {

            if (getOtpCode().isEmpty()) return@launch
            if (getPageType() == null) return@launch
            if (getOtpCode().length != getPageType()?.digitCount) return@launch
            when (val pType = getPageType()) {
                is OtpPageType.OneCardOtp -> {
                    // The same useOneCardPoints call that sent the OTP now gets a request carrying
                    // the typed code and two nulls.
                    val request = OneCardUsePointsRequest(getOtpCode(), null, null)
                    oneCardRepository.useOneCardPoints(request).collectLatest(OtpViewModelOnPhoneVerifyClickClosure1x1(this@OtpViewModel))
                }

                is OtpPageType.CustomerVerification -> {
                    otpRepository.verifyPhone(otpString = getOtpCode()).collectLatest(OtpViewModelOnPhoneVerifyClickClosure1x2(this@OtpViewModel))
                }

                is OtpPageType.UpdateChangeAddress -> {
                    if (clientPreferences.getUser() != null) {
                        // Logged-in users send an empty tracking token.
                        val changeAddressModel = ChangeAddressModel(orderId = pType.orderId ?: return@launch, otpCode = getOtpCode(), guestTrackingToken = "")
                        otpRepository.changeAddress(changeAddressModel).collectLatest(OtpViewModelOnPhoneVerifyClickClosure1x4x1(this@OtpViewModel))
                    } else {
                        val changeAddressModel = ChangeAddressModel(
                            orderId = pType.orderId ?: return@launch,
                            otpCode = getOtpCode(),
                            guestTrackingToken = (_uiState.value.otpResponseData as? UpdateOrderAddressForGuestResponse)?.guestTrackingToken
                        )
                        otpRepository.changeGuestAddress(changeAddressModel).collectLatest(OtpViewModelOnPhoneVerifyClickClosure1x6x1(this@OtpViewModel))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Clear the verified flag
     */
    fun resetUiState() {
        // Only isVerified is cleared; messages, errors and response data keep their values.
        _uiState.update {
            it.copy(isVerified = false)
        }
    }

    /**
     * Set loading state
     */
    fun setLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }


    /**
     * Loading clears the error, and success stores the data and clears the error. Error sets only
     * the message, so earlier otpResponseData and successMessage remain. isVerified is never
     * touched here.
     */
    internal fun applyNetworkResult(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            is NetworkResult.OnSuccess -> _uiState.update { it.copy(isLoading = false, errorMessage = null, otpResponseData = result.data) }
            is NetworkResult.OnError -> _uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
        }
    }

    /**
     * Success also sets successMessage and isVerified = true, and error clears both. Loading
     * leaves isVerified as it was, so a true from an earlier success stays until an error arrives
     * or resetUiState is called.
     */
    internal fun applyNetworkResultWithFlags(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            is NetworkResult.OnSuccess -> _uiState.update { it.copy(isLoading = false, errorMessage = null, successMessage = result.message, isVerified = true, otpResponseData = result.data) }
            is NetworkResult.OnError -> _uiState.update { it.copy(isLoading = false, errorMessage = result.message, successMessage = null, isVerified = false) }
        }
    }
}
