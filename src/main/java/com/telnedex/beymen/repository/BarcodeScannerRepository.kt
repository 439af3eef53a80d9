/*
 * Looks up a product's details by a scanned barcode through the product factory and returns the
 * result as a StatusModel built by safeApiCall.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.ProductDetailModel
import com.telnedex.beymen.model.responses.BaseResponseModel

class BarcodeScannerRepository (private val productFactory: ProductFactory){

    /**
     * The barcode string is forwarded unchanged; it is not trimmed or checked for emptiness here.
     */
    suspend fun getProductDetailFromBarcode(barcode: String): StatusModel<BaseResponseModel<ProductDetailModel>> {
        return safeApiCall { productFactory.getProductDetailFromBarcode(barcode) }
    }

}
