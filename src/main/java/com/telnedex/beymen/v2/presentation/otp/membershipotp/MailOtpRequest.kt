/*
 * Sends the mail OTP for the current otpType: PHONE_AND_MAIL_OTP sends to mailAddress for an email
 * change, MAIL_AND_PHONE_OTP sends an email-verification mail, and each emitted result goes to
 * handleNetworkResult.
 */
package com.telnedex.beymen.v2.presentation.otp.membershipotp

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun MembershipOtpViewModel.initiateMailOtpRequest() {
    viewModelScope.launch {
        // For any other or null otpType, the coroutine returns with no request and no change to
        // uiState.
        when (otpType.value) {
            OtpType.PHONE_AND_MAIL_OTP -> repository.sendOtpMessageForEmailChangeVerification(mailAddress.value!!)
            OtpType.MAIL_AND_PHONE_OTP -> repository.sendOtpMailForEmailVerification()
            else -> return@launch
        }.collectLatest { result ->
            handleNetworkResult(result)
        }
    }
}
