/*
 * Holds supplier data from product-detail JSON; Gson matches each key in its capitalized or
 * lowercase form, and absent keys leave the field null.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SupplierInformation(
    @SerializedName("Title", alternate = ["title"]) var title: String? = null,
    @SerializedName("Type", alternate = ["type"]) var type: Int? = null,
    @SerializedName("Items", alternate = ["items"]) var items: List<Items>? = null
)
