/*
 * Safety images section with a title, a description and files. Through the alternate names, Gson
 * accepts each key either capitalised or in lower case.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

data class SafetyImages(
    @SerializedName(alternate = ["title"], value = "Title")
    val title: String? = null,
    @SerializedName(alternate = ["description"], value = "Description")
    val description: String? = null,
    @SerializedName(alternate = ["files"], value = "Files")
    val files: List<Files>? = null
)
