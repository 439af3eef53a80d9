/*
 * Retrofit service interface for search ads and A/B event logging; both calls are suspend
 * functions that return the wrapped response model directly.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.presentation.productlist.GetSearchAdResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EvvinixFactory {
    /**
     * Retrofit leaves out any query parameter whose value is null, so only Platform is always
     * sent.
     */
    @GET("ad/get-search-ad")
    suspend fun getSearchAd(@Query("Platform")  platform:String,
                            @Query("StoreId")   storeId:String?,
                            @Query("SessionId") sessionId:String?,
                            @Query("searchkey") searchKey: String?): BaseResponseModelV2<GetSearchAdResponse>
    
    /**
     * Evvinix abc testleri için ws path'i.
     */
    @POST("ab-integration/log-event")
    suspend fun logEvent(@Body event: AbEvent?): BaseResponseModelV2<Any>
}
