/*
 * Handles the mail verify tap in the membership OTP screen. It accepts only a code of exactly the
 * UpdateMembershipInfo digit count, then picks a repository call from the current OTP type and
 * passes each emitted result to handleVerifyResult. The repository must be an OtpRepositoryImpl,
 * or the cast throws.
 */
package com.telnedex.beymen.v2.presentation.otp.membershipotp

import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber
import com.telnedex.beymen.v2.data.repository.OtpRepositoryImpl
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun MembershipOtpViewModel.onMailVerifyClick() = viewModelScope.launch {
    // An empty input, or one of any other length, ends the coroutine without a request; if
    // digitCount were 6, a five-character code would be ignored.
    if (!(input.length > 0)) return@launch
    if (!(input.length == OtpPageType.UpdateMembershipInfo.digitCount)) {
        return@launch
    }

    // collect suspends this launched coroutine until the flow completes, so results are handled in
    // order.
    when (otpType.value) {
        // This mirrors onPhoneVerifyClick, where this type takes the plain verifyPhone call
        // instead.
        OtpType.PHONE_AND_MAIL_OTP -> {
            (repository as OtpRepositoryImpl).verifyNewEmailAddress(
                VerifyNewPhoneNumber(
                    input,
                    true
                )
            )
                .collect { result ->
                    handleVerifyResult(result)
                }
        }

        // Any type not matched here falls to the empty else branch, so nothing is sent.
        OtpType.MAIL_AND_PHONE_OTP -> {
            (repository as OtpRepositoryImpl).verifyEmail(input)
                .collect { result ->
                    handleVerifyResult(result)
                }
        }

        else -> {}
    }
}
