/*
 * Holds a seller's invoice details as nullable strings, each read from its capitalised
 * SerializedName key.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so code must pass all five, though each may be null.
 */
data class SellerInvoiceInfoResponse(
        @SerializedName("SellerTitle")
        var sellerTitle: String?,
        @SerializedName("SellerAddress")
        var sellerAddress: String?,
        @SerializedName("SellerPhone")
        var sellerPhone: String?,
        @SerializedName("SellerTaxNo")
        var sellerTaxNo: String?,
        @SerializedName("SellerTaxOffice")
        var SellerTaxOffice: String?
)
