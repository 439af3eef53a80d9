/*
 * Gson reads Title or title and Files or files, so either capitalisation of the keys fills the
 * fields.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

data class SafetyDocuments(
    @SerializedName(alternate = ["title"], value = "Title")
    val title: String? = null,
    @SerializedName(alternate = ["files"], value = "Files")
    var files: List<Files>? = null
)
