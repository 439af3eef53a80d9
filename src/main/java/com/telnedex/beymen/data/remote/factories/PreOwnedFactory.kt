/*
 * Declares the resell calls as suspend functions: the filled consignor agreement, creating a
 * resell demand, the resell agreement text, the resell categories and the attributes of one
 * category.
 */
package com.telnedex.beymen.data.remote.factories

import com.google.gson.JsonElement
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.preowned.PreOwnedAgreementModel
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.model.responses.preowned.ResellCategory
import com.telnedex.beymen.model.responses.preowned.ResellDemandModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The legacy pre-owned (resell) calls; the resell paths are those of ResellService.
 */
interface PreOwnedFactory {
    /** The consignor agreement filled with the customer's answers (path named after the resell agreement's). */
    @POST("mbResell/GetConsignorAgreement")
    suspend fun getConsignorAgreement(@Body agreementModel: PreOwnedAgreementModel): Response<BaseResponseModel<JsonElement>>

    /**
     * The demand is sent as a RequestBody that the caller builds and that goes out unchanged, so
     * the caller sets its content type.
     */
    @POST("mbResell/CreateResellDemand")
    suspend fun createResellDemand(@Body items: RequestBody): Response<BaseResponseModel<ResellDemandModel>>

    /**
     * The agreement arrives as a String in the data field.
     */
    @GET("mbResell/GetResellAgreement")
    suspend fun getResellAgreement(): Response<BaseResponseModel<String>>

    /**
     * This path returns the categories; getResellAttributesWithCategory then loads the attributes
     * for the categoryOptionId the caller picks from them.
     */
    @GET("mbresell/GetResellCategories")
    suspend fun getResellAttributes(): Response<BaseResponseModel<List<ResellAtributesResponse>>>

    @GET("mbresell/GetResellAttributesWithCategory")
    suspend fun getResellAttributesWithCategory(@Query("categoryOptionId") categoryOptionId: Int): Response<BaseResponseModel<ResellCategory>>
}
