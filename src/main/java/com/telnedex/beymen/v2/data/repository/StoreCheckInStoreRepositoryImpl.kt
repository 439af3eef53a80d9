/*
 * Looks up a barcode's stock for a seller through StoreService, with the call wrapped by
 * sendRequest.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.StoreService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class StoreCheckInStoreRepositoryImpl @Inject constructor(
   private val storeService: StoreService
): StoreCheckInStoreRepository {
    /**
     * This method is not on the interface, so callers need the concrete type.
     */
    fun getBarcodeStock(barcode: String,sellerCode : String)  = sendRequest({
        storeService.getStoreStock(barcode,sellerCode)})
}
