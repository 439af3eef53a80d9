package com.telnedex.beymen.ui.returnable

// Fetches the invoice info details of the given seller.
internal class ReturnableSuccessRepositoryGetSellerInvoiceInfoDetailsClosure2(
    private val repository: ReturnableSuccessRepository,
    private val sellerCode: String,
) : suspend () -> Any? {
    /**
     * Only the seller code is sent; no order is involved, so the details are the same for every
     * order.
     */
    override suspend fun invoke(): Any? =
        repository.easyReturnFactory.getSellerInvoiceInfoDetails(sellerCode)
}
