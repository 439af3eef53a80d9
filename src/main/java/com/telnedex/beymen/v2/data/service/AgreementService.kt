/*
 * Declares two endpoints under agreement/customer: a GET for popup agreements and a POST that
 * sends an AgreementListRequest as its body.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.AgreementListRequest
import com.telnedex.beymen.v2.data.model.response.homepage.AgreementsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AgreementService {

    @GET("agreement/customer/popup-agreements")
    suspend fun getPopupAgreements(): BaseResponseModelV2<AgreementsResponse>

    /**
     * The payload is typed Unit?, so callers get no typed data from this call.
     */
    @POST("agreement/customer/list")
    suspend fun getAgreementList(@Body body: AgreementListRequest): BaseResponseModelV2<Unit?>
}
