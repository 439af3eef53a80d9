/*
 * Declares one suspend POST endpoint with no body or parameters, returning a session-tracking
 * result.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.TrackUserSessionResponseModel
import retrofit2.http.POST

interface TrackUserService {
    @POST("mbuser/trackUserSession")
    suspend fun trackUserSession(): BaseResponseModelV2<TrackUserSessionResponseModel>
}
