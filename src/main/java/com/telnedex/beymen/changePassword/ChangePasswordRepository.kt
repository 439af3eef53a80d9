/*
 * Sends a password change through userFactory wrapped in safeApiCall, and returns whatever that
 * wrapper produces, which the view model posts unchanged.
 */
package com.telnedex.beymen.changePassword

import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.request.changePassword.ChangePasswordRequestModel

class ChangePasswordRepository(
    val userFactory: UserFactory,
    val logInFactory: LogInFactory
) {
    suspend fun changePassword(changePasswordRequestModel: ChangePasswordRequestModel) =
        safeApiCall {
            userFactory.changePassword(
                changePasswordRequestModel
            )
        }
}
