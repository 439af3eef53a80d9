/*
 * Reads the customer's permissions wrapped in BaseResponseModelV2, the same wrapper
 * AgreementFactory uses, not BaseResponseModel.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2

import retrofit2.Response
import retrofit2.http.GET

interface PrcCustomerFactory {
    @GET("customer/permission")
    suspend fun getCustomerPermission(): Response<BaseResponseModelV2<CustomerPermissionResponseModel>>
}
