/*
 * Declares Retrofit calls for customer permissions, one agreement by type and the customer's
 * coupons. The last two pass the store id as a StoreId request header rather than as a query
 * value.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.CustomerCouponModel
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.AgreementDtoResponseModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface CustomerService {

    @GET("customer/permission")
    suspend fun getCustomerPermission()
            : BaseResponseModelV2<CustomerPermissionResponseModel>

    /**
     * type fills the {type} path segment, URL-encoded by Retrofit, so a type x requests
     * agreement/type/x.
     */
    @GET("agreement/type/{type}")
    suspend fun getAgreement(
        @Path("type") type: String,
        @Header("StoreId") storeId: Int
    ): BaseResponseModelV2<AgreementDtoResponseModel>

    @GET("customer-coupons")
    suspend fun getCustomerCoupons(
        @Header("StoreId") storeId: Int
    ): BaseResponseModelV2<CustomerCouponModel>
}
