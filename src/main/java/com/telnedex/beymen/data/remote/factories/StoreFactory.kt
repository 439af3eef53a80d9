/*
 * Declares Retrofit endpoints for store lookups: a full pickup-location list, an offline store
 * list, the click-and-collect cities of a country and the pickup locations of one city. Each call
 * suspends and returns a Response wrapping BaseResponseModel.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.StoreListModel
import com.telnedex.beymen.model.StoreModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectCityResponseModel
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreFactory {

    @GET("mbLookup/getpickuplocationlist")
    suspend fun getPickupLocationList(

    ): Response<BaseResponseModel<List<StoreModel>>>

    /**
     * Unlike the other paths here, this one begins with api/, so it resolves against the base URL
     * under a different prefix.
     */
    @GET("api/mbStore/GetOfflineStoreList")
    suspend fun getOfflineStoreList(
    ): Response<BaseResponseModel<StoreListModel>>

    @GET("mbCheckout/GetCitiesForClickAndCollect")
    suspend fun getCitiesForClickAndCollect(
        @Query("countryId") countryID: Int
    ): Response<BaseResponseModel<List<ClickCollectCityResponseModel>>>

    @GET("mbLookup/GetPickupLocationListByCityId")
    suspend fun getPickupLocations(
        @Query("cityId") cityID: Int
    ): Response<BaseResponseModel<List<ClickCollectStoreResponseModel>>>
}
