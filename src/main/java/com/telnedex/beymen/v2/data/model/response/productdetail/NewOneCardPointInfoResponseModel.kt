/*
 * Wraps a single optional string read from the JSON key "Body".
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

data class NewOneCardPointInfoResponseModel(
    @SerializedName("Body")
    val body: String? = null
)
