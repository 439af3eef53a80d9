/*
 * Declares two suspend Retrofit POSTs for products: a summary for one product id and the details
 * of a combined set of products described by a request body.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.ShopTheLookRequestModel
import com.telnedex.beymen.v2.data.model.response.productsummary.ProductSummaryResponseModel
import com.telnedex.beymen.v2.data.model.response.shopthelook.ShopTheLookProductModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductServiceSF {
    /**
     * A POST with no body. productId fills the path segment, and the other three arguments are
     * query parameters that are left out when null.
     */
    @POST("product/{productId}/productsummary")
    suspend fun getProductSummary(
        @Path("productId") productId: Int?,
        @Query("includeOtherColorList") includeOtherColorList: Boolean?,
        @Query("cityId") cityId: String?,
        @Query("districtId") districtId: String?
    ): BaseResponseModelV2<ProductSummaryResponseModel>

    /**
     * Kombin ürünlerinin detaylarını çeker.
     */
    @POST("product/combine-product-detail")
    suspend fun getCombinedProductDetail(
        @Body request: ShopTheLookRequestModel,
    ): BaseResponseModelV2<List<ShopTheLookProductModel>>
}
