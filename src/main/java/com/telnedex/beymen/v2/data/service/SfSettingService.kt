/*
 * Declares two suspend GET endpoints keyed by the same integer storeId query.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.sfSettings.SameDayDeliveryStatusResponse
import com.telnedex.beymen.model.responses.sfSettings.SfSettingsResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.GET
import retrofit2.http.Query

interface SfSettingService {
    @GET("settings/samedaydelivery")
    suspend fun getSameDayDeliverySettings(
        @Query("storeId") storeId: Int
    ): BaseResponseModelV2<SfSettingsResponse>

    /**
     * Extends the settings path with a /status suffix; storeId is a required non-null query here
     * too.
     */
    @GET("settings/samedaydelivery/status")
    suspend fun getSameDayDeliveryStatus(
        @Query("storeId") storeId: Int
    ): BaseResponseModelV2<SameDayDeliveryStatusResponse>
}
