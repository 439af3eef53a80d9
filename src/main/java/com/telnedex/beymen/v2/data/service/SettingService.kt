/*
 * Declares three suspend GET settings endpoints, each wrapped in the shared response type.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.SettingsPaymentResponseModel
import retrofit2.http.GET
import retrofit2.http.Query

interface SettingService {
    /**
     * Only this path has the api/ prefix, so it reaches a different route under the same base URL.
     */
    @GET("api/mbsetting/getsettings")
    suspend fun getSettings(): BaseResponseModelV2<SettingsResponse>

    /**
     * When amount is null, Retrofit leaves the query parameter out.
     */
    @GET("mbsetting/payment")
    suspend fun getPaymentOptions(@Query("amount") amount: Double?): BaseResponseModelV2<List<SettingsPaymentResponseModel>>

    @GET("mbsetting/globalsettings")
    suspend fun getGlobalSettings(): BaseResponseModelV2<GlobalSettingsResponseModel>
}
