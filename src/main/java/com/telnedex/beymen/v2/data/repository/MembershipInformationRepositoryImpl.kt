/*
 * Wraps two account service calls, one that updates user info and one that fetches it, in
 * sendRequest. Neither overrides the interface, which is empty.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class MembershipInformationRepositoryImpl @Inject constructor(private val accountService: AccountService):MembershipInformationRepository{

    /**
     * The model is passed to the service unchanged, inside a lambda that sendRequest runs.
     */
    fun updateUserInfo(updateUserModel: RequestUpdateUserModel) = sendRequest({ accountService.updateUserInfo(updateUserModel) },
        false
    )

    fun userInfoService() = sendRequest({ accountService.getAllUserInfo() },
        false
    )

}
