/*
 * Implements RebornRepository by forwarding each method to one call on one of five injected
 * services, covering reborn applications, resell settings and agreements, addresses and account
 * info. No method changes its inputs or results. Each wraps its service call in a lambda passed to
 * sendRequest with false, so the service is called inside sendRequest and every return type is
 * inferred from it.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.service.CustomerService
import com.telnedex.beymen.v2.data.service.RebornService
import com.telnedex.beymen.v2.data.service.ResellService
import com.telnedex.beymen.v2.data.service.UserService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * The services are public vals, so callers can also reach them directly without going through
 * sendRequest.
 */
class RebornRepositoryImpl @Inject constructor(val rebornService: RebornService, val userService: UserService, val resellService: ResellService, val customerService: CustomerService,val accountService: AccountService) : RebornRepository {

    override fun getRebornApplications(page: Int, limit: Int) = sendRequest({ rebornService.getRebornList(page, limit) }, false)

    override fun getApplicationDetail(applicationId: Int?) = sendRequest({ rebornService.getRebornDetail(applicationId) }, false)

    override fun getRebornAgreement(applicationId: Int?) = sendRequest({ rebornService.getRebornAgreement(applicationId) }, false)

    override fun getGlobalSettings() = sendRequest({ resellService.getGlobalSettings() }, false)

    override fun createResellDemand(body: RequestBody) = sendRequest({ resellService.createResellDemand(body) }, false)

    override fun getAddressList() = sendRequest({ userService.getAddressList() }, false)

    override fun userInfoService() = sendRequest({ accountService.getAllUserInfo() }, false)

    override fun getResellAttributesWithCategory(categoryOptionId: Int) = sendRequest({ resellService.getResellAttributesWithCategory(categoryOptionId) }, false)

    override fun getResellAgreement() = sendRequest({ resellService.getResellAgreement() }, false)

    /**
     * Despite its name, this method returns the result of getResellCategories.
     */
    override fun getResellAttributes() = sendRequest({ resellService.getResellCategories() }, false)

}
