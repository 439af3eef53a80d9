/*
 * Declares the suspend Retrofit calls for products: listing, searching, detail, stock,
 * recommendations and user recommendations, plus three calls that take a full address per call.
 * Listing and searching take filter maps and extra query maps whose entries are added as
 * additional query pairs next to the named parameters.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.responses.wideEyes.WideEyesWidgetResponseModel2
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.homepage.BigDataRecommendationProductResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.TheOneBeauty
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ProductService {

    @GET
    suspend fun fetchProductList(@Url url: String): BaseResponseModelV2<ProductListResponse>

    @GET
    suspend fun fetchTheOneBeauty(@Url url: String): BaseResponseModelV2<TheOneBeauty>

    @GET
    suspend fun fetchOneCardPointInfo(@Url url: String): BaseResponseModelV2<OneCardPointInfoCheckout>

    //ürün listeleme için api endpointi
    @GET("api/mbproduct/list")
    suspend fun getProductList(
        @QueryMap(encoded = false) filterOption: Map<String, String?>?,
        @Query("sayfa") sayfa: Int?,
        @Query("CustomerSessionId") customerSessionId: String?,
        @Query("IsFirstRequest") isFirstRequest: Boolean?,
        @Query("currentFacets") currentFacets: String?,
        @QueryMap(encoded = false) otherQueries: Map<String, String>?
    ): BaseResponseModelV2<ProductListResponse>

    //ürün detay için api endpointi
    @GET("api/mbProduct/v2/product")
    suspend fun getProductDetail(
        @Query("productId") productId: String,
        @Query("adId") productAdId: String,
        @Query("cityId") cityId: String,
        @Query("districtId") districtId: String
    ): BaseResponseModelV2<NewProductDetailResponseModel>

    /**
     * Takes no parameters, so the request names no user or product.
     */
    @GET("api/mbProduct/GetUserRecomendedProducts")
    suspend fun getUserRecommendedProducts(): BaseResponseModelV2<BigDataRecommendationProductResponseModel>

    //ürün stok bilgisi için api endpointi
    @GET("api/mbProduct/stock")
    suspend fun getProductStock(
        @Query("productId") productId: String
    ): BaseResponseModelV2<NewProductDetailStockResponseModel>

    /**
     * Takes the same parameters as getProductList plus q. Null scalar parameters are dropped from
     * the URL. The entries of both maps are appended as query pairs, and encoded = false makes
     * Retrofit percent-encode their keys and values.
     */
    @GET("api/mbproduct/search")
    suspend fun searchProducts(
        @Query("q") searchKey: String?,
        @QueryMap(encoded = false) filterOption: Map<String, String?>?,
        @Query("sayfa") sayfa: Int?,
        @Query("CustomerSessionId") customerSessionId: String?,
        @Query("IsFirstRequest") isFirstRequest: Boolean?,
        @Query("currentFacets") currentFacets: String?,
        @QueryMap(encoded = false) otherQueries: Map<String, String>?
    ): BaseResponseModelV2<ProductListResponse>

    // Ürün için Wide Eyes önerilerini döner.
    @GET("api/mbProduct/recommendations")
    suspend fun getRecommendations(
        @Query("productId") productId: String
    ): BaseResponseModelV2<WideEyesWidgetResponseModel2>
}
