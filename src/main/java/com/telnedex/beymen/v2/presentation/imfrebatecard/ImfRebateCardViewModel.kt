/*
 * Runs a three-step rebate card flow: phone entry, OTP entry and card info display. A successful
 * phone send moves the state to the OTP step and saves the unformatted number in preferences. A
 * submitted code fetches card info, moves to the card info step and starts a 180-second countdown
 * that resends the OTP to the saved number and clears the code field. Every result lands in one
 * StateFlow of UI state that the screen observes, with loading and error fields set from each
 * NetworkResult. On creation a page view is logged, and a saved number triggers an immediate OTP
 * send.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.ImfRebateCardRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.removePhoneFormatting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ImfRebateCardViewModel @Inject constructor(
    repository: ImfRebateCardRepositoryImpl,
    internal val clientPreferences: ClientPreferences
) : ViewModel() {

    /**
     * Held as the implementation, which declares the card-info and OTP calls.
     */
    private val repository: ImfRebateCardRepositoryImpl = repository

    /**
     * The single writable source of UI state; every change goes through update with copy, so
     * coroutines that overlap, such as the countdown and a network call, each change the latest
     * value instead of overwriting each other.
     */
    internal val mutableUiState = MutableStateFlow(ImfRebateCardUiState())
    val uiState: StateFlow<ImfRebateCardUiState> = mutableUiState.asStateFlow()

    /**
     * Compose state bound to the input fields.
     */
    val phoneNumber = mutableStateOf("")
    val otpCode = mutableStateOf("")

    init {
        // Resets the "RebateCardSteps" flag to false each time this view model is created.
        clientPreferences.putBoolean("RebateCardSteps", false)
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/customer/rebatecard",
                clientPreferences.getUser(),
                clientPreferences.getUserProperty(),
                "", "", "", "", "", BuildConfig.VERSION_NAME
            )
        )

        // A number saved by an earlier successful send skips the phone step and requests a new OTP
        // at once; a null or empty value leaves the flow on its starting step.
        if (clientPreferences.getString("rebate_phone").isNullOrEmpty()
                .not()
        ) sendPhoneNumberAndStartOtp(clientPreferences.getString("rebate_phone"))
    }

    /**
     * Moves the flow to the given step.
     */
    fun updateStep(step: RebateCardStep) {
        mutableUiState.update {
            it.copy(
                currentStep = step
            )
        }
    }

    /**
     * Sets only errorMessage, the same field the network calls fill on error, so the screen shows
     * one message at a time.
     */
    fun showMessage(message: String) {
        mutableUiState.update {
            it.copy(
                errorMessage = message
            )
        }
    }

    /**
     * This function is used to get card info and send otp to the user.
     */
    fun getCardInfoAndSendOtp(otpCode: String) {
        viewModelScope.launch {
            repository.getImfCardInfo(otpCode).collect { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update { it.copy(isLoading = true) }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                cardInfo = result.data
                            )
                        }
                        // The step changes in a separate update after cardInfo is set, so
                        // observers see the card data before the screen switches.
                        updateStep(RebateCardStep.CardInfoStep)
                        // start timer
                        viewModelScope.launch {
                            // Counts from 180 down to 0 inclusive, publishing each value before a
                            // one-second wait, so the screen shows 181 values over about 181
                            // seconds; the loop stops if the view model is cleared.
                            var second = 180
                            while (second >= 0) {
                                mutableUiState.update { it.copy(countdownDuration = second) }
                                delay(1000)
                                second--
                            }
                            // When the countdown ends, a new OTP is requested for the saved
                            // number, which on success returns the flow to OtpCodeStep, and the
                            // entered code is cleared.
                            if (second == -1) {
                                // send otp
                                sendPhoneNumberAndStartOtp(clientPreferences.getString("rebate_phone"))
                                // reset otp code
                                this@ImfRebateCardViewModel.otpCode.value = ""
                            }
                        }

                    }

                    is NetworkResult.OnError -> {
                        // An error keeps the current step and any earlier card info; only loading
                        // and the message change.
                        mutableUiState.update {
                            it.copy(isLoading = false, errorMessage = result.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * This function is used to send otp to the user.
     */
    fun sendPhoneNumberAndStartOtp(phoneNumber: String) {
        viewModelScope.launch {
            repository.sendImfOtpMessage(phoneNumber).collect { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update { it.copy(isLoading = true) }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutableUiState.update {
                            it.copy(isLoading = false, errorMessage = null)
                        }
                        // The phone that was sent is stored with formatting removed, so later sends
                        // use the latest number.
                        clientPreferences.putString(
                            "rebate_phone",
                            phoneNumber.removePhoneFormatting()
                        )
                        // The step advances only after a successful send; on error the step stays
                        // and only the message is shown.
                        updateStep(RebateCardStep.OtpCodeStep)

                    }

                    is NetworkResult.OnError -> {
                        mutableUiState.update {
                            it.copy(isLoading = false, errorMessage = result.message)
                        }
                    }
                }
            }
        }
    }

}
