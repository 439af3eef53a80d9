/*
 * Declares the suspend Retrofit calls for product reviews: reading one product's review by store,
 * order, variant and product id, paging through a list of reviews, and posting a new review.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewDetailResponseModel
import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewRequestModel
import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProductReviewService {

    /**
     * All four ids are non-null Ints, so each one always appears in the query string.
     */
    @GET("review/product-review")
    suspend fun getProductReview(
        @Query("storeId") storeId: Int,
        @Query("orderId") orderId: Int,
        @Query("variantId") variantId: Int,
        @Query("productId") productId: Int,
    ): BaseResponseModelV2<ProductReviewDetailResponseModel>

    /**
     * page and size set the paging. A null orderId is left out, so the list is not narrowed by
     * order.
     */
    @GET("review/reviews")
    suspend fun getReviews(
        @Query("reviewType") reviewType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("storeId") storeId: Int,
        @Query("orderId") orderId: Int?
    ): BaseResponseModelV2<ProductReviewResponseModel>

    /**
     * The review model is sent as the body, and the payload is typed as Any.
     */
    @POST("review/product-review")
    suspend fun postProductReview(
        @Body data: ProductReviewRequestModel
    ): BaseResponseModelV2<Any>
}
