/*
 * Wraps the delivery-refund request as a suspend function object that safeApiCall can invoke; each
 * invoke calls productFactory.getDeliveryRefundByUrl with the stored url and returns the Retrofit
 * Response.
 */
package com.telnedex.beymen.ui.productDetails.productDeliveryRefund

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.DeliveryRefundModel
import retrofit2.Response

internal class DeliveryRefundRepositoryGetDeliveryRefundClosure2(
    private val repository: DeliveryRefundRepository,
    private val url: String
) : suspend () -> Response<BaseResponseModel<DeliveryRefundModel>> {

    /**
     * Returns the factory's delivery and refund response for the url.
     */
    override suspend fun invoke(): Response<BaseResponseModel<DeliveryRefundModel>> =
        repository.productFactory.getDeliveryRefundByUrl(url)
}
