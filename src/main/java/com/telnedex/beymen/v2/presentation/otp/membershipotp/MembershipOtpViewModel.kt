/*
 * Holds a membership OTP screen's state: Compose states for the typed code, OTP type, phone number
 * and email, plus a StateFlow of OtpUiState driven by network results. The mail and phone request
 * extensions read otpType and the contact fields, call repository, and feed each result to
 * handleNetworkResult; verify results go to handleVerifyResult, which also sets successMessage and
 * isVerified. Every uiState change goes through update with copy, so fields a branch leaves out
 * keep their previous values.
 */
package com.telnedex.beymen.v2.presentation.otp.membershipotp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.OtpRepository
import com.telnedex.beymen.v2.data.repository.OtpRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.otp.util.OtpUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MembershipOtpViewModel @Inject constructor(
    otpRepositoryImpl: OtpRepositoryImpl,
    clientPreferences: ClientPreferences
) : ViewModel() {

    /**
     * Typed as the OtpRepository interface though the injected instance is OtpRepositoryImpl;
     * internal so the request extensions in this package can call it.
     */
    internal val repository: OtpRepository = otpRepositoryImpl
    /**
     * The mutable source; screens observe uiState, a read-only view of this same flow.
     */
    internal val _uiState = MutableStateFlow(OtpUiState())
    val uiState: StateFlow<OtpUiState> = _uiState.asStateFlow()

    /**
     * Holds the latest countdown job so a restart can cancel it; null before the first
     * startCountdown.
     */
    private var countdownJob: Job? = null
    var countdownSeconds: Int = 60

    /** The countdown's remaining seconds, published once a second by startCountdown. */
    val remainingSeconds = mutableStateOf<Int?>(null)

    private val _state = mutableStateOf<OtpDetail?>(null)
    val state: State<OtpDetail?> = _state
    
    private val _otpInput = mutableStateOf("")
    /**
     * Reads the Compose state on each access, so a composable that reads input recomposes when
     * setInput changes it.
     */
    val input: String get() = _otpInput.value

    private val _otpTypeInput = mutableStateOf<OtpType?>(null)
    /**
     * Returns the state holder itself, so callers set the type through otpType.value; both request
     * extensions branch on that value.
     */
    val otpType: MutableState<OtpType?> get() = _otpTypeInput

    private val _phoneNumberInput = mutableStateOf<String?>(null)
    /**
     * The MAIL_AND_PHONE_OTP phone request throws if no phone number has been set before it
     * runs.
     */
    val phoneNumber: MutableState<String?> get() = _phoneNumberInput

    private val _emailInput = mutableStateOf<String?>(null)
    /**
     * The PHONE_AND_MAIL_OTP mail request throws if no email has been set before it runs.
     */
    val mailAddress: MutableState<String?> get() = _emailInput

    fun setInput(input: String) {
        _otpInput.value = input
    }

    /**
     * Changes only isLoading; any error or success message already in uiState stays.
     */
    fun setLoading(loading: Boolean) {
        _uiState.update {
            it.copy(
                isLoading = loading
            )
        }
    }


    /**
     * Clears only the verified flag; loading, messages and response data keep their values.
     */
    fun reset() {
        _uiState.update {
            it.copy(
                isVerified = false
            )
        }
    }

    fun startCountdown() {
        // Cancels any earlier countdown first, so a second call restarts the countdown instead of
        // leaving two running.
        countdownJob?.cancel()


        // The job runs in viewModelScope, so it also ends when the view model is cleared, and is
        // stored for the next cancel.
        countdownJob = viewModelScope.launch(block = MembershipOtpViewModelStartCountdownClosure(this))
    }

    /**
     * Loading sets isLoading and clears errorMessage, success stores data as otpResponseData,
     * error stores the message; successMessage and isVerified are never touched here.
     */
    internal fun handleNetworkResult(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }
            }

            is NetworkResult.OnSuccess<*> -> {
                // Keeps successMessage and isVerified from earlier state, so a resend does not
                // undo a prior verification.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        otpResponseData = result.data
                    )
                }
            }

            is NetworkResult.OnError -> {
                // otpResponseData keeps the last successful data after an error.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }

            else -> Unit
        }
    }

    // Like handleNetworkResult, but also records the success message and the code flag.
    internal fun handleVerifyResult(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }
            }

            is NetworkResult.OnSuccess<*> -> {
                // E.g. a prior state of errorMessage X and isVerified false becomes errorMessage
                // null, successMessage set to result.message, and isVerified true.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        successMessage = result.message,
                        isVerified = true,
                        otpResponseData = result.data

                    )
                }
            }

            is NetworkResult.OnError -> {
                // Clears successMessage and isVerified but leaves otpResponseData from an earlier
                // success.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message,
                        successMessage = null,
                        isVerified = false
                    )
                }
            }

            else -> Unit
        }
    }

}
