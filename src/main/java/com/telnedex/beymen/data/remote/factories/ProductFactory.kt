/*
 * Declares the product, search and settings endpoints. Every call is a suspend function returning
 * a Response, except getProductSizeExecutor, which returns a Call to run with execute or enqueue.
 * One group takes a URL built by the caller through @Url and reaches content, delivery, OneCard or
 * product-list addresses; the rest use fixed paths. The list and search calls combine filter maps
 * with paging and session queries.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.ContentModel
import com.telnedex.beymen.model.ProductDetailModel
import com.telnedex.beymen.model.request.QuickSearchRequest
import com.telnedex.beymen.model.request.SearchByMenuTypeIdRequest
import com.telnedex.beymen.model.request.SizeChartModel
import com.telnedex.beymen.model.responses.BaseContentResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.QuickSearchResponse
import com.telnedex.beymen.model.responses.SearchByMenuTypeIdResponse
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.wideEyes.WideEyesWidgetResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.DeliveryRefundModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardInfo
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ProductFactory {

    @GET
    suspend fun getContentModelByUrl(@Url url: String): Response<BaseResponseModel<ContentModel>>


    /**
     * Returns the same ProductListResponse as getProductList and searchProducts, from an address
     * the caller supplies.
     */
    @GET
    suspend fun getProductListByUrl(@Url url: String?): Response<BaseResponseModel<ProductListResponse>>

    @GET
    suspend fun getDeliveryRefundByUrl(@Url url: String): Response<BaseResponseModel<DeliveryRefundModel>>

    @GET
    suspend fun getOneCardInfoByUrl(@Url url: String): Response<BaseResponseModel<OneCardInfo>>

    /**
     * This uses the same URL style but is wrapped in BaseContentResponseModel instead of
     * BaseResponseModel.
     */
    @GET
    suspend fun getContentByUrl(@Url url: String): Response<BaseContentResponseModel<ContentModel>>


    /**
     * OneCardFactory.getOneCardPointInfo returns the same type from a fixed path.
     */
    @GET
    suspend fun getOneCardPointInfo(@Url url: String): Response<BaseResponseModel<OneCardPointInfoCheckout>>

    /**
     * A null adId is omitted, so a product opened without an ad sends only productId.
     */
    @GET("api/mbProduct/product")
    suspend fun getProductDetail(
        @Query("productId") productId: String,
        @Query("adId") productAdId: String?
    ): Response<BaseResponseModel<ProductDetailResponseModel>>

    /**
     * Stock is fetched separately from the detail call, using the same productId query.
     */
    @GET("api/mbProduct/stock")
    suspend fun getProductStock(@Query("productId") productId: String): Response<BaseResponseModel<ProductStockResponseModel>>

    /**
     * The productId is sent as a query parameter, and the similar and combine widgets come back in
     * one model.
     */
    @GET("api/mbProduct/recommendations")
    suspend fun getWideEyesSimilarAndCombineWidget(@Query("productId") productId: String): Response<BaseResponseModel<WideEyesWidgetResponseModel>>

    /**
     * Unlike the api/mbProduct calls, this path has no api prefix, and the result is
     * ProductDetailModel.
     */
    @GET("mbProduct/productdetailfrombarcode")
    suspend fun getProductDetailFromBarcode(@Query("barcode") barcode: String): Response<BaseResponseModel<ProductDetailModel>>

    /**
     * The request model is serialized as the JSON body of a POST, not as query parameters.
     */
    @POST("api/mbquicksearch/search")
    suspend fun quickSearch(@Body quickSearchRequest: QuickSearchRequest): Response<BaseResponseModel<QuickSearchResponse>>

    @POST("api/mbquicksearch/getsearchdatabysearchmenutypeId")
    suspend fun getSearchDataByMenuTypeId(@Body searchByMenuTypeIdRequest: SearchByMenuTypeIdRequest): Response<BaseResponseModel<List<SearchByMenuTypeIdResponse>>>

    /**
     * A SearchSuggestionItem is posted as the log entry; deleteSearchLog sends no identifier at
     * all.
     */
    @POST("api/mbsearchlog/add")
    suspend fun addSearchLog(@Body addSearchLogReq: SearchSuggestionItem): Response<BaseResponseModel<Boolean>>

    @DELETE("api/mbsearchlog/delete")
    suspend fun deleteSearchLog(): Response<BaseResponseModel<Boolean>>

    @GET("api/mbsetting/getsettings")
    suspend fun getSettings(): Response<BaseResponseModel<SettingsResponse>>


    /**
     * Parameters are appended in declaration order, and a null page, session or flag is dropped;
     * Retrofit requires each map key and value to be non-null. For example, filterOption
     * {color=red} with page 2, session abc and true gives
     * api/mbproduct/list?color=red&sayfa=2&CustomerSessionId=abc&IsFirstRequest=true, followed by
     * the otherQueries entries.
     */
    @GET("api/mbproduct/list")
    suspend fun getProductList(
        @QueryMap(encoded = false) filterOption: Map<String, String?>?,
        @Query("sayfa") page: Int?,
        @Query("CustomerSessionId") customerSessionId: String?,
        @Query("IsFirstRequest") isFirstRequest: Boolean?,
        @QueryMap(encoded = false) otherQueries: Map<String, String?>?
    ): Response<BaseResponseModel<ProductListResponse>>


    /**
     * q is written first and is dropped when null; the remaining queries follow in the same order
     * as in getProductList.
     */
    @GET("api/mbproduct/search")
    suspend fun searchProducts(
        @Query("q") searchKey: String?,
        @QueryMap(encoded = false) filterOption: Map<String, String?>?,
        @Query("sayfa") page: Int?,
        @Query("CustomerSessionId") customerSessionId: String?,
        @Query("IsFirstRequest") isFirstRequest: Boolean?,
        @QueryMap(encoded = false) otherQueries: Map<String, String?>?
    ): Response<BaseResponseModel<ProductListResponse>>

    /**
     * This is the same path and result type as CartFactory.getGlobalSettings.
     */
    @GET("mbSetting/GlobalSettings")
    suspend fun getGlobalSettings(): Response<BaseResponseModel<GlobalSettingsResponseModel>>

    /**
     * The size chart of a product (Succeed, Message, Data.Body as HTML) that WebViewDialog shows.
     * No other size chart call is named in the app; the path follows the mbProduct calls.
     */
    @GET("mbProduct/GetSizeChart")
    fun getProductSizeExecutor(@Query("productCode") productCode: String): retrofit2.Call<SizeChartModel>
}
