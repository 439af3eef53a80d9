/*
 * Each suspend method hands one UserFactory request to safeApiCall and returns what safeApiCall
 * yields. Account-holder, new-customer and guest flows use separate methods: account holders pass
 * only the code, new customers pass a request model or name, email and phone, and guests pass a
 * GuestVerifyOtpModel.
 */
package com.telnedex.beymen.verification

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.GuestVerifyOtpModel
import com.telnedex.beymen.model.RegisterRequestVerificationEmail
import com.telnedex.beymen.model.RegisterRequestVerificationPhone

/**
 * Thin pass-through to UserFactory; guest and new-customer phone checks go to separate calls with
 * different request models. Every call is wrapped in safeApiCall, most through a single-use
 * closure object built for that call; this class holds no state of its own.
 */
class VerificationRepository(val userFactory: UserFactory) {
    /**
     * These two use inline lambdas; the other methods pass prebuilt closure objects that receive
     * this repository plus the call's arguments.
     */
    suspend fun verifyPhoneGuest(verifyOtpModel: GuestVerifyOtpModel) = safeApiCall { userFactory.verifyPhoneForGuestOrder(verifyOtpModel) }
    suspend fun verifyPhoneNewUser(mainData: RegisterRequestVerificationPhone) = safeApiCall { userFactory.verifyNewCustomerPhone(mainData) }

    suspend fun sendOtpMailForEmailVerification() =
        safeApiCall(VerificationRepositorySendOtpMailForEmailVerificationClosure2(this))

    /**
     * The strings go to the closure in the order userName, email, phone; the phone variant below
     * takes the same order.
     */
    suspend fun sendOtpMailForNewCustomerEmailVerification(userName: String, email: String, phone: String) =
        safeApiCall(VerificationRepositorySendOtpMailForNewCustomerEmailVerificationClosure2(this, userName, email, phone))

    suspend fun sendOtpMessageForPhoneVerification() =
        safeApiCall(VerificationRepositorySendOtpMessageForPhoneVerificationClosure2(this))

    suspend fun sendOtpMessageForNewCustomerPhoneVerification(userName: String, email: String, phone: String) =
        safeApiCall(VerificationRepositorySendOtpMessageForNewCustomerPhoneVerificationClosure2(this, userName, email, phone))

    /**
     * verifyEmail and verifyPhone take only the code, unlike the new-user and guest variants,
     * which take a request model.
     */
    suspend fun verifyEmail(otp: String) = safeApiCall(VerificationRepositoryVerifyEmailClosure2(this, otp))

    suspend fun verifyEmailNewUser(mainData: RegisterRequestVerificationEmail) =
        safeApiCall(VerificationRepositoryVerifyEmailNewUserClosure2(this, mainData))

    suspend fun verifyPhone(otp: String) = safeApiCall(VerificationRepositoryVerifyPhoneClosure2(this, otp))

    suspend fun sendOtpMessageForGuestEmailVerification() =
        safeApiCall(VerificationRepositorySendOtpMessageForGuestEmailVerificationClosure2(this))

    suspend fun sendOtpMessageForGuestPhoneVerification() =
        safeApiCall(VerificationRepositorySendOtpMessageForGuestPhoneVerificationClosure2(this))

    suspend fun verifyEmailGuest(verifyOtpModel: GuestVerifyOtpModel) =
        safeApiCall(VerificationRepositoryVerifyEmailGuestClosure2(this, verifyOtpModel))

    /**
     * The lowercase p in Mobilephone differs from the updateCustomerMobilePhone name the listeners
     * call on the view model, so callers here must use this spelling.
     */
    suspend fun updateCustomerMobilephone(phone: String) =
        safeApiCall(VerificationRepositoryUpdateCustomerMobilephoneClosure2(this, phone))
}
