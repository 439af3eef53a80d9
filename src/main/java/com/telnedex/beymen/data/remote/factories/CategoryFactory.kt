package com.telnedex.beymen.data.remote.factories

import com.google.gson.JsonElement
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.BrandResponseModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CategoryListResponseModel
import com.telnedex.beymen.model.responses.homePage.HomePageResponseModel

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface CategoryFactory {

    /**
     * Lives here although it reads the user's address list.
     */
    @GET("mbUser/getaddresslistv2")
    suspend fun getAddressList(): Response<BaseResponseModel<List<AddressModel>>>

    /** getAddressList as a call for callback-style callers. */
    @GET("mbUser/getaddresslistv2")
    fun getAddressListCall(): Call<BaseResponseModel<List<AddressModel>>>

    @GET("mbeasyreturn/getcustomeralladdress")
    suspend fun getReturnAddressList(): Response<BaseResponseModel<List<AddressModel>>>

    @GET
    suspend fun getBrands(@Url url: String): Response<BaseResponseModel<List<BrandResponseModel>>>

    @GET("mbUser/addressdelete")
    suspend fun deleteAddress(@Query("addressID") addressID: String): Response<BaseResponseModel<Any?>>

    /**
     * Insert and update share one endpoint; the address ID in the body tells them apart.
     */
    @POST("mbUser/addressinsertupdate")
    suspend fun updateAddress(@Body addressModel: AddressModel): Response<BaseResponseModel<Any?>>

    @POST("mbUser/addressinsertupdate")
    suspend fun insertAddress(@Body addressModel: AddressModel): Response<BaseResponseModel<Any?>>

    @GET("mbUser/getcitylist")
    suspend fun getCityList(@Query("countryId") countryID: String): Response<BaseResponseModel<List<CityModel>>>

    @GET("mbUser/getdistrictlist")
    suspend fun getDistrictList(@Query("cityId") cityID: String): Response<BaseResponseModel<List<CityModel>>>

    @GET("mbUser/getneighborhoodlist")
    suspend fun getNeighborhoodList(@Query("districtid") districtID: String): Response<BaseResponseModel<List<CityModel>>>

    /**
     * The legacy home page: banner sliders and images, in order.
     */
    @GET("mbcontent/getmainpage")
    suspend fun getHomePage(): Response<BaseResponseModel<List<HomePageResponseModel>>>

    /** The same main page as raw JSON: the legacy PageFragment reads sliders and single banners from it. */
    @GET("mbcontent/getmainpage")
    suspend fun getHomePageContent(): Response<BaseResponseModel<JsonElement>>

    /**
     * The category menu of the legacy category screen.
     */
    @GET("api/mbCategory/Categories")
    suspend fun getCategories(): Response<BaseResponseModel<CategoryListResponseModel>>
}
