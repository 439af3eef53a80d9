/*
 * Sends a sign-in with the given email and password through the log-in factory, inside
 * safeApiCall, and returns whatever safeApiCall produces.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.safeApiCall

class SignUpSuccesfulRepository(val logInFactory: LogInFactory, val bkmFactory: BKMTestFactory) {

    suspend fun login(
        email: String,
        password: String
    ) = safeApiCall {
        logInFactory.logIn(email, password)
    }

}
