/*
 * Declares one Retrofit call that posts a GetAdsRequestModel as JSON. The payload type is
 * nullable, so the caller must handle a reply with no ads model.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.GetAdsRequestModel
import com.telnedex.beymen.v2.data.model.response.bannerAd.GetAdsResponseModel
import retrofit2.http.Body
import retrofit2.http.POST

interface EvviNixSearchAdService {
    @POST("ad/get-ads")
    suspend fun getAds(@Body request:GetAdsRequestModel) : BaseResponseModelV2<GetAdsResponseModel?>
}
