/*
 * Runs the account deletion flow: it asks whether an OTP is needed, sends and resends the code,
 * deletes the account and then clears the stored sign-in data. Every repository call is a flow of
 * loading, error and success results, collected in viewModelScope and mapped into one
 * DeleteAccountUiState. onOtpStepShown must follow the switch to the OTP step, because phoneNumber
 * is stored only in that branch. Each successful send restarts the 180-second countdown.
 */
package com.telnedex.beymen.v2.presentation.deleteaccount

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.DeleteAccountRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The delete-account steps: the description with its confirm dialog, or the OTP step when the
 * server asks for one; isDeleted turns true once the customer is deleted.
 */
data class DeleteAccountUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val showConfirmDialog: MutableState<Boolean>? = null,
    val accountId: String? = null,
    val phoneNumber: String? = null,
    val isOtpStep: Boolean = false,
    val otpTimer: Long = 0L,
    val isDeleted: Boolean = false
)

class DeleteAccountViewModel @Inject constructor(
    private val repository: DeleteAccountRepositoryImpl,
    private val clientPreferences: ClientPreferences
) : ViewModel() {

    private val mutableState = MutableStateFlow(DeleteAccountUiState())
    val uiState: StateFlow<DeleteAccountUiState> = mutableState.asStateFlow()
    /**
     * Compose state for the entered code; verifyOtp takes its code as a parameter, so the caller
     * passes the value in.
     */
    val otpCode: MutableState<String> = mutableStateOf("")
    private var timerJob: Job? = null

    /**
     * Asks the server whether deleting needs an OTP: if so the OTP step opens for the customer's
     * phone, otherwise the confirm dialog is shown.
     */
    fun onDeleteAccountClick() {
        // The phone is read once, before the request starts, and is null when no user is stored.
        val phoneNumber = clientPreferences.user?.cellPhone
        viewModelScope.launch {
            repository.getShowOtpToDeleteAccount().collect { result ->
                when (result) {
                    is NetworkResult.OnLoading -> mutableState.update { it.copy(isLoading = true) }
                    is NetworkResult.OnError -> mutableState.update { it.copy(isLoading = false, errorMessage = result.message) }
                    is NetworkResult.OnSuccess -> mutableState.update {
                        // A null response body or a null flag counts as "no OTP" and leads to the
                        // confirm dialog.
                        if (result.data?.isSucceeded == true) {
                            it.copy(isLoading = false, isOtpStep = true, phoneNumber = phoneNumber)
                        } else {
                            // In this branch the phone goes into accountId, not phoneNumber, and a
                            // new MutableState set to true opens the dialog; the dialog can close
                            // itself by writing false to that state without going through update.
                            it.copy(isLoading = false, accountId = phoneNumber, showConfirmDialog = mutableStateOf(true))
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while phoneNumber is null, which is the case until the OTP branch of
     * onDeleteAccountClick has stored it.
     */
    fun onOtpStepShown() {
        uiState.value.phoneNumber?.let { sendOtp(it) }
    }

    fun resendOtp(phoneNumber: String) = sendOtp(phoneNumber)

    fun verifyOtp(phoneNumber: String, otp: String) = deleteAccount(phoneNumber, otp)

    /**
     * verifyOtp makes this same call; a success runs the sign-out below, and an error only sets
     * the message and leaves the step unchanged.
     */
    fun deleteAccount(phoneNumber: String, otp: String) {
        viewModelScope.launch {
            repository.sendDeleteAccount(phoneNumber, otp).collect { result ->
                when (result) {
                    is NetworkResult.OnLoading -> mutableState.update { it.copy(isLoading = true) }
                    is NetworkResult.OnError -> mutableState.update { it.copy(isLoading = false, errorMessage = result.message) }
                    is NetworkResult.OnSuccess -> {
                        // Signed out as log-out does (AccountViewModel): the stored log-in and basket data go too.
                        clientPreferences.setUser(null)
                        clientPreferences.putObject("userProperty", null)
                        clientPreferences.putString("Password", null)
                        // The stored cart quantity and the app's shared counter are both set to
                        // zero.
                        clientPreferences.putString("CartQuantity", "0")
                        BeymenApplication.instance.observableCount.set(0)
                        clientPreferences.saveLoginResponse(null)
                        clientPreferences.saveCustomerInfo(null)
                        clientPreferences.saveAddressList(emptyList())
                        // isDeleted is set last, after the stored data is cleared, so the screen
                        // reacts only once the sign-out is complete.
                        mutableState.update { it.copy(isLoading = false, isDeleted = true) }
                    }
                }
            }
        }
    }

    private fun sendOtp(phoneNumber: String) {
        viewModelScope.launch {
            repository.sendOtpToDeleteAccount(phoneNumber).collect { result ->
                when (result) {
                    is NetworkResult.OnLoading -> mutableState.update { it.copy(isLoading = true) }
                    is NetworkResult.OnError -> mutableState.update { it.copy(isLoading = false, errorMessage = result.message) }
                    is NetworkResult.OnSuccess -> {
                        mutableState.update { it.copy(isLoading = false) }
                        // The countdown starts only after a successful send, so a resend that
                        // succeeds restarts it from 180.
                        startTimer()
                    }
                }
            }
        }
    }

    /** Counts the OTP's 180 seconds down to zero, one second at a time. */
    private fun startTimer() {
        // Cancelling the earlier job stops two countdowns from writing otpTimer at the same time.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            var seconds = 180L
            // Because the check is seconds >= 0, the loop writes 181 values from 180 down to 0 and
            // ends after one more one-second delay.
            while (seconds >= 0) {
                mutableState.update { it.copy(otpTimer = seconds) }
                delay(1000)
                seconds--
            }
        }
    }
}
