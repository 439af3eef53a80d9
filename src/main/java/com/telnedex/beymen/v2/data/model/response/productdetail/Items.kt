/*
 * Holds a title and a description, both mutable and null by default; Gson reads each from either
 * its capitalized or its lowercase key.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Items(
    @SerializedName(
        value = "Title",
        alternate = ["title"]
    )
    var title: String? = null,

    @SerializedName(
        value = "Description",
        alternate = ["description"]
    )
    var description: String? = null
)
