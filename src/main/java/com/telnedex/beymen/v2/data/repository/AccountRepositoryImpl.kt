/*
 * Wraps account and tutorial service calls, each passed as a lambda to sendRequest, so the call
 * runs only when sendRequest invokes it. All five methods pass false as the second argument.
 * Because the interface declares nothing, callers need the concrete class to reach these methods.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.CreateCustomerTutorialRequestModel
import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.service.TutorialService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class AccountRepositoryImpl @Inject constructor(
    private val accountService: AccountService,
    private val tutorialService: TutorialService
) : AccountRepository {
    fun logout() = sendRequest({ accountService.logout() }, false)
    fun userInfoService() = sendRequest({ accountService.getAllUserInfo() }, false)
    fun getOneCardPointInfoDetails() = sendRequest({ accountService.getOneCardDetails() }, false)
    fun initTutorial() = sendRequest({ tutorialService.initTutorial() }, false)
    /**
     * The request object is captured by the lambda and handed to the tutorial service unchanged.
     */
    fun createCustomerTutorial(request: CreateCustomerTutorialRequestModel) = sendRequest(
        { tutorialService.createCustomerTutorial(request) }, false
    )
}
