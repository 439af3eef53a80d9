/*
 * Declares one GET that fetches a BannerAdResult for a platform, store and page type, narrowed by
 * optional session, search, filter, product and category values.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.bannerAd.BannerAdResult
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerService {

    @GET("ad/get-banner-ad")
    suspend fun getBannerAd(
        @Query("Platform") platform: Int,
        @Query("StoreId") storeId: Int,
        @Query("SessionId") sessionId: String?,
        @Query("PageType") pageType: Int,
        @Query("SearchKey") searchKey: String?,
        @Query("EvvinixAdFilter.IsActiveForMixAds") isActiveForMixAds: Boolean?,
        @Query("EvvinixAdFilter.Filters") filters: List<String?>?,
        @Query("products") products: List<Int?>?,
        @Query("CategoryId") categoryId: Int?,
    ): BaseResponseModelV2<BannerAdResult>
}
