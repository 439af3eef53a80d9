/*
 * Each method runs one remote call as a suspend function and returns what safeApiCall makes of it.
 * The method called decides whether UserFactory or LogInFactory serves the request.
 */
package com.telnedex.beymen.updatePassword

import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.model.request.updatePassword.OtpRequestModel
import com.telnedex.beymen.model.request.updatePassword.UpdatePasswordRequestModel

/**
 * Thin wrapper that sends update-password calls to UserFactory and login calls to LogInFactory,
 * each wrapped in safeApiCall.
 */
class UpdatePasswordRepository(
    val userFactory: UserFactory,
    val logInFactory: LogInFactory
) {
    /**
     * These must be called from a coroutine, and each request model or credential is passed to its
     * factory unchanged.
     */
    suspend fun updatePassword(updatePasswordRequestModel: UpdatePasswordRequestModel) = safeApiCall { userFactory.forceChangePassword(updatePasswordRequestModel) }
    suspend fun reAgainOTP(otpRequestModel: OtpRequestModel) = safeApiCall { userFactory.resendForceChangePasswordOtp(otpRequestModel) }
    suspend fun login(userMail: String, password: String) = safeApiCall { logInFactory.logIn(userMail, password) }
}
