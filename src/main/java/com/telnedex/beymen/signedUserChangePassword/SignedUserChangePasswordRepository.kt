/*
 * Wraps the user factory's password-change call in safeApiCall. The view model awaits this suspend
 * function in a coroutine and posts its result as the screen's status.
 */
package com.telnedex.beymen.signedUserChangePassword

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.request.signedUserChangePassword.SignedUserChangePasswordRequest

class SignedUserChangePasswordRepository(
    val userFactory: UserFactory
) {

    suspend fun changePassword(changePasswordRequest: SignedUserChangePasswordRequest) =
        safeApiCall {
            userFactory.changeSignedUserPassword(changePasswordRequest)
        }
}
