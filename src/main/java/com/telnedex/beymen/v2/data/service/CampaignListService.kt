/*
 * Declares one GET that loads a CampaignsModel, with offset always sent as a query parameter.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.CampaignsModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.GET
import retrofit2.http.Query

interface CampaignListService {

    @GET("mbCampaign/GetCampaignCategoryList")
    suspend fun getCampaignCategoryList(@Query("offset") offset: Int): BaseResponseModelV2<CampaignsModel>
}
