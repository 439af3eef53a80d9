/*
 * Forwards product review detail, list and submit requests to ProductReviewService. Each call is
 * wrapped in a lambda that sendRequest runs, and false is always passed as the second argument.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewRequestModel
import com.telnedex.beymen.v2.data.service.ProductReviewService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class ProductReviewRepositoryImpl @Inject constructor(private val productReviewService: ProductReviewService): ProductReviewRepository {

    fun getDetailProductReview(storeId: Int, orderId: Int, variantId: Int, productId: Int) = sendRequest({ productReviewService.getProductReview(storeId, orderId, variantId, productId) }, false)
    /**
     * orderId is the only nullable parameter and reaches getReviews as given, null included.
     */
    fun getProductReviews(reviewType: Int, page: Int, size: Int, storeId: Int, orderId: Int?) = sendRequest({
        productReviewService.getReviews(reviewType, page, size, storeId, orderId)
    }, false)
    fun postProductReview(data: ProductReviewRequestModel) = sendRequest({
        productReviewService.postProductReview(data)
    }, false)

}
