/*
 * Declares the suspend Retrofit calls used by the resell flow: global settings, the resell
 * categories, the agreement text, the attributes of one category option and the creation of a
 * resell demand.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.model.responses.preowned.ResellCategory
import com.telnedex.beymen.model.responses.preowned.ResellDemandModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ResellService {

    /**
     * This is a settings call reached through the resell service, with no parameters.
     */
    @GET("mbsetting/globalsettings")
    suspend fun getGlobalSettings(): BaseResponseModelV2<GlobalSettingsResponseModel>

    /**
     * An OkHttp RequestBody is sent as it is, bypassing the converter. Its content type and
     * encoding are set by the caller.
     */
    @POST("mbResell/CreateResellDemand")
    suspend fun createResellDemand(@Body items: RequestBody): BaseResponseModelV2<ResellDemandModel>

    @GET("mbresell/GetResellCategories")
    suspend fun getResellCategories(): BaseResponseModelV2<List<ResellAtributesResponse>>

    /**
     * The payload is a plain String rather than a model.
     */
    @GET("mbResell/GetResellAgreement")
    suspend fun getResellAgreement(): BaseResponseModelV2<String>

    /**
     * The category option id is required and is sent as a query parameter.
     */
    @GET("mbresell/GetResellAttributesWithCategory")
    suspend fun getResellAttributesWithCategory(@Query("categoryOptionId") categoryOptionId: Int): BaseResponseModelV2<ResellCategory>
}
