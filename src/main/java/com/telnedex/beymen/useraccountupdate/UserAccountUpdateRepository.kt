package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.repository.BaseRepository

/**
 * Holds the UserFactory publicly so the service closures can call it directly; each call is
 * wrapped in safeApiCall.
 */
class UserAccountUpdateRepository(
    val userFactory: UserFactory
) : BaseRepository(userFactory) {
    suspend fun getUserInfo() = safeApiCall { userFactory.getAllUserInfo() }

    suspend fun updateUserInfoService(updateUserModel: RequestUpdateUserModel) =
        safeApiCall { userFactory.updateUserInfo(updateUserModel) }
}
