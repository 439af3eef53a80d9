/*
 * Fetches product safety details through DetailProductAndDocumentService, wrapping the call in
 * sendRequest.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.DetailProductAndDocumentService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class DetailProductAndDocumentsRepositoryImpl @Inject constructor(
    private val detailProductAndDocumentService: DetailProductAndDocumentService
) : DetailProductAndDocumentsRepository {
    /**
     * Always passes 1 as the second argument. Because this method is not part of the interface,
     * callers need the concrete type.
     */
    fun getDetailProductAndDocuments(productId: Int) = sendRequest({ detailProductAndDocumentService.getSafetyDetail(productId,1) }, false)

}
