/*
 * Backs the add-new-card checkout screen with Compose states and flows built on a MasterPass
 * manager and a payment repository. Card loading, PIN reset and transaction validation are passed
 * to the manager inside viewModelScope, and the manager's state is exposed as masterPassData. OTP
 * screen state sits in an internal StateFlow that is updated by the 3D init request and by the
 * countdown. Input values and per-field errors are Compose mutable states that combine into one
 * validation flag.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import pelriren.masterpass.attributes.MasterPassEditText

import com.telnedex.beymen.model.responses.InitMasterpassThreeDsViaCraftgateResponse
import com.telnedex.beymen.payment.MasterPass3DVerificationDialog
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassData
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassManagerV2
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.RegisterCard
import com.telnedex.beymen.v2.presentation.otp.util.OtpUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddNewCardViewModel @Inject constructor(
    private val paymentOptionsRepository: PaymentOptionsRepositoryImpl,
    val masterPassManager: MasterPassManagerV2,
    val clientPreferences: ClientPreferences
) : ViewModel() {
    /**
     * This is a read-only view of the manager's state flow, so the screen observes the same
     * MasterPass data the manager writes.
     */
    val masterPassData: StateFlow<MasterPassData> = masterPassManager.state

    internal val mutableOtpState = MutableStateFlow(OtpUiState())
    val otpState: StateFlow<OtpUiState> = mutableOtpState.asStateFlow()

    /**
     * This is the starting value in seconds; startCountdown counts from here down to zero
     * inclusive.
     */
    val countdownSeconds = 180

    /**
     * Stays null until startCountdown first runs, then holds the remaining seconds.
     */
    val countdown = mutableStateOf<Int?>(null)
    val isLoading = mutableStateOf(false)
    val phoneNumber = mutableStateOf("")
    val otpCode = mutableStateOf("")

    val phoneNumberError = mutableStateOf<String?>(null)
    val pinInput = mutableStateOf("")
    var masterPass3DDialog: MasterPass3DVerificationDialog? = null
    val otpCodeError = mutableStateOf<String?>(null)
    val registerCardState = mutableStateOf<MasterPassEditText?>(null)
    val pinError = mutableStateOf<String?>(null)
    val pinVerificationState = mutableStateOf<MasterPassEditText?>(null)
    val cardError = mutableStateOf<String?>(null)



    /**
     * Recomputes only when one of the four error states it reads changes, and is true while any of
     * them holds a message.
     */
    val isValidationError = derivedStateOf {
        phoneNumberError.value != null
                || pinError.value != null
                || otpCodeError.value != null
                || cardError.value != null
    }

    /**
     * Kept so that a new countdown can cancel the running one; it is null until the first start.
     */
    internal var countdownJob: Job? = null

    fun getCards() {
        mutableOtpState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            masterPassManager.getCards(true)
        }
        mutableOtpState.update { it.copy(isLoading = false) }
    }

    fun initMasterpassCraftGate3d(){
        viewModelScope.launch {
            // The reference id is read once, when the request starts. Later changes to
            // masterPassData do not affect a request that is already running.
            paymentOptionsRepository.initMasterpassThreeDsViaCraftgate(masterPassData.value.craftGateReferenceId.orEmpty())
                .collectLatest { result ->
                    when (result) {
                        is NetworkResult.OnError -> {
                            mutableOtpState.update {
                                it.copy(
                                    errorMessage = result.message
                                )
                            }
                        }

                        is NetworkResult.OnLoading -> {}
                        is NetworkResult.OnSuccess -> {
                            // The nullable cast turns null data into a null response, so null is
                            // passed on; data of any other type would throw ClassCastException.
                            val response = result.data as InitMasterpassThreeDsViaCraftgateResponse?
                            masterPassManager.setErrorMessage(response?.returnUrl)
                        }
                    }
                }
        }
    }


    /**
     * Replaces the manager state with a copy whose register card is marked unverified; other
     * fields are kept, and a null register card stays null.
     */
    fun clearRegisterCard() {
        masterPassManager.mutableState.update { masterpassData ->
            masterpassData.copy(
                registerCard = masterPassManager.mutableState.value.registerCard?.copy(isVerified = false)
            )
        }
    }

    fun initiatePhoneOtpRequest() {
        viewModelScope.launch {
            masterPassManager.resetPin()
        }
    }

    fun onPhoneVerifyClick(pin: MasterPassEditText) {
        viewModelScope.launch {
            // An empty PIN is ignored, so no validation call is made.
            if (!pin.isEmpty()) {
                masterPassManager.validateTransaction(pin)
            }
        }
    }

    fun startCountdown() {
        // Cancelling first means only one countdown at a time writes to countdown and otpState.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Starting from 180, this emits 181 values one second apart, so zero appears after
            // about 180 seconds.
            for (i in countdownSeconds downTo 0) {
                countdown.value = i
                if (i == 0) {
                    // Marks the OTP time as over when the count reaches zero; the loop still waits
                    // one more second before it ends.
                    mutableOtpState.update { it.copy(isTimeFinished = true) }
                }
                delay(1000)
            }
        }
    }

}
