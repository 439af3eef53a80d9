/*
 * Maps the customer verification flags in the payment options UI state to a VerificationType. It
 * reads uiState.value on every call, so each call reflects the current state. The result names the
 * unverified detail: both, only e-mail, only phone, or none. A missing verification record gives
 * VerificationTypeError.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete

import androidx.compose.runtime.State
import com.telnedex.beymen.v2.data.model.response.account.VerificationType
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

// Derives which of the customer's contact details still need verification.
internal class OrderCompleteScreenOrderCompleteScreenVerificationTypeClosure7x1x1x2x1x2x1(
    private val uiState : State<PaymentOptionsViewModel.PaymentOptionsUiState>
) : () -> VerificationType {

    override fun invoke(): VerificationType {
        val customerVerification = uiState.value.customerVerification
        // No customerVerification in the state yet means the status is unknown, so an error type
        // is returned.
        return if (customerVerification == null){
            VerificationType.VerificationTypeError
        }
        else {
            when {
                !customerVerification.isEmailVerified && !customerVerification.isPhoneVerified -> {
                    VerificationType.BothNotVerified
                }
                customerVerification.isEmailVerified && customerVerification.isPhoneVerified -> {
                    VerificationType.BothVerified
                }
                // The result names the detail that is still unverified: here the phone is verified
                // and the e-mail is not.
                !customerVerification.isEmailVerified && customerVerification.isPhoneVerified -> {
                    VerificationType.EmailNotVerified
                }
                customerVerification.isEmailVerified && !customerVerification.isPhoneVerified -> {
                    VerificationType.PhoneNotVerified
                }
                else -> {
                    VerificationType.VerificationTypeError
                }
            }
        }
    }
}
