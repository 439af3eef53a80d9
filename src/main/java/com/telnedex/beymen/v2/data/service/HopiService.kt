/*
 * Declares one Retrofit POST, sent with no body or parameters, whose untyped payload comes back in
 * BaseResponseModelV2.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.POST

/*
 * Api for Hopi
 */
interface HopiService
{
    @POST("mbHopi/removehopiinfo")
    suspend fun removeHopiInfo() : BaseResponseModelV2<Any>
}
