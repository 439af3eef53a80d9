/*
 * Sends a forgot-password request for an e-mail address through the login factory and returns the
 * untyped response as a StatusModel from safeApiCall.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel

class ForgotPasswordRepository(private val loginFactory: LogInFactory) {

    /**
     * The email is passed as given; no format or emptiness check happens here.
     */
    suspend fun forgotPassword(email: String): StatusModel<BaseResponseModel<Any>> {
        return safeApiCall { loginFactory.forgotPassword(email) }
    }
}
