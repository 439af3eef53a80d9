/*
 * Describes one card's installment options: name, image and per-product installment details, read
 * through Gson from capitalized JSON keys.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class InstallmentOptionResponseModel(
    @SerializedName("CardName")
    val cardName: String? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("ProductInstalmentDetails")
    val productInstalmentDetails: List<ProductInstalmentDetails>? = null
)
