/*
 * Declares Retrofit calls that add a coupon and list the current coupons.
 */
package com.telnedex.beymen.v2.data.service

import com.google.gson.JsonObject
import com.telnedex.beymen.model.responses.coupon.Coupon
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CouponService {

    /**
     * The body is a raw JsonObject, so the caller shapes the JSON that carries the code.
     */
    @POST("mbCoupon/add")
    suspend fun addCoupon(@Body code: JsonObject?): BaseResponseModelV2<Coupon>

    @GET("mbCoupon/get")
    suspend fun getCoupons(): BaseResponseModelV2<ArrayList<Coupon>>


}
