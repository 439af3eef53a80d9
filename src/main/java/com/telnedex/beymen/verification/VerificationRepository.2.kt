package com.telnedex.beymen.verification

import com.google.gson.JsonObject
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.model.GuestVerifyOtpModel
import com.telnedex.beymen.model.RegisterRequestVerificationEmail

/**
 * Every call is delegated to userFactory through a single-use closure object built for that call;
 * this class holds no state of its own.
 */
class VerificationRepository(val userFactory: UserFactory) {

    suspend fun sendOtpMailForEmailVerification(): Boolean {
        // The closure's result is nullable, so a null answer from userFactory is reported to
        // callers as false, not as success.
        return VerificationRepositorySendOtpMailForEmailVerificationClosure2(this).invoke()
                ?: false
    }

    suspend fun sendOtpMailForNewCustomerEmailVerification(userName: String, email: String, phone: String): Boolean {
        // No null fallback here: this closure's declared type is non-null Boolean, so its result
        // is returned as is.
        return VerificationRepositorySendOtpMailForNewCustomerEmailVerificationClosure2(this, userName, email, phone).invoke()
    }

    suspend fun sendOtpMessageForPhoneVerification(): Boolean {
        // A null answer is reported as false, the same as the email variant.
        return VerificationRepositorySendOtpMessageForPhoneVerificationClosure2(this).invoke()
                ?: false
    }

    suspend fun sendOtpMessageForNewCustomerPhoneVerification(userName: String, email: String, phone: String): Boolean {
        // Non-null Boolean closure, so no elvis fallback is needed.
        return VerificationRepositorySendOtpMessageForNewCustomerPhoneVerificationClosure2(this, userName, email, phone).invoke()
    }

    suspend fun verifyEmail(otp: String): JsonObject {
        // The JsonObject from userFactory is passed back unchanged; nothing here inspects it.
        return VerificationRepositoryVerifyEmailClosure2(this, otp).invoke()
    }

    suspend fun verifyEmailNewUser(mainData: RegisterRequestVerificationEmail): JsonObject {
        return VerificationRepositoryVerifyEmailNewUserClosure2(this, mainData).invoke()
    }

    suspend fun verifyPhone(otp: String): JsonObject {
        return VerificationRepositoryVerifyPhoneClosure2(this, otp).invoke()
    }

    suspend fun sendOtpMessageForGuestEmailVerification(): Boolean {
        // Guest email OTP; a null result becomes false.
        return VerificationRepositorySendOtpMessageForGuestEmailVerificationClosure2(this).invoke()
                ?: false
    }

    suspend fun sendOtpMessageForGuestPhoneVerification(): Boolean {
        // Guest phone OTP; a null result becomes false.
        return VerificationRepositorySendOtpMessageForGuestPhoneVerificationClosure2(this).invoke()
                ?: false
    }

    suspend fun verifyEmailGuest(verifyOtpModel: GuestVerifyOtpModel): JsonObject {
        return VerificationRepositoryVerifyEmailGuestClosure2(this, verifyOtpModel).invoke()
    }

    suspend fun updateCustomerMobilephone(phone: String): JsonObject {
        return VerificationRepositoryUpdateCustomerMobilephoneClosure2(this, phone).invoke()
    }
}
