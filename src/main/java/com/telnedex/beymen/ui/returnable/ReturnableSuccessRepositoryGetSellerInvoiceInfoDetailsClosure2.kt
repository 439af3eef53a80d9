/*
 * Captures a seller code so that the seller invoice-info lookup runs later, when this no-argument
 * suspend function is invoked.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import retrofit2.Response

// Fetches the invoice info details of the given seller.
internal class ReturnableSuccessRepositoryGetSellerInvoiceInfoDetailsClosure2(
    private val repository: ReturnableSuccessRepository,
    private val sellerCode: String,
) : suspend () -> Response<BaseResponseModel<SellerInvoiceInfoResponse>> {
    /**
     * Each invocation makes a new factory call, so nothing is cached, and the Response is returned
     * unchecked.
     */
    override suspend fun invoke(): Response<BaseResponseModel<SellerInvoiceInfoResponse>> =
        repository.easyReturnFactory.getSellerInvoiceInfoDetails(sellerCode)
}
