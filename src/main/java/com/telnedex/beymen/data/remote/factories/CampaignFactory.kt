/*
 * Fetches one page of campaign categories with offset as a query parameter; a non-2xx status comes
 * back in the Response rather than as an exception.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.CampaignsModel
import com.telnedex.beymen.model.responses.BaseResponseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CampaignFactory {
    @GET("mbCampaign/GetCampaignCategoryList")
    suspend fun getCampaignCategoryList(@Query("offset") offSet: Int): Response<BaseResponseModel<CampaignsModel>>
}
