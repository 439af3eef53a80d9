package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.BrandResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface CategoryFactory {

    /**
     * Lives here although it reads the user's address list.
     */
    @GET("mbUser/getaddresslistv2")
    suspend fun getAddressList(): Response<BaseResponseModel<List<AddressModel>>>

    @GET
    suspend fun getBrands(@Url url: String): Response<BaseResponseModel<List<BrandResponseModel>>>

}
