/*
 * Serves campaign lists and customer coupons from two separate services, each call wrapped as a
 * lambda in sendRequest with false as its second argument.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.CampaignListService
import com.telnedex.beymen.v2.data.service.CustomerService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class CampaignListRepositoryImpl @Inject constructor(
    val campaignListService: CampaignListService,
    val customerService: CustomerService
) : CampaignListRepository {

    /**
     * offset is forwarded unchanged; no bounds check happens here.
     */
    fun getCampaigns(offset: Int) =
        sendRequest({ campaignListService.getCampaignCategoryList(offset) }, false)

    /**
     * storeId is passed straight through to the customer service.
     */
    fun getCustomerCoupons(storeId: Int) =
        sendRequest({ customerService.getCustomerCoupons(storeId) }, false)
}
