/*
 * Declares one suspend GET endpoint returning store stock items for a barcode and seller code.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.ProductStockStoreItem
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreService {

    /**
     * Both queries are non-null, so every request sends them.
     */
    @GET("api/mbstore/getstorestock")
    suspend fun getStoreStock(
        @Query("barcode") barcode: String,
        @Query("sellerCode") sellerCode: String
    ):BaseResponseModelV2<List<ProductStockStoreItem>>
}
