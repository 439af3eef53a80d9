/*
 * Gson fills one text entry of a payment settings response; every field defaults to null, so a key
 * missing from the JSON leaves its field null.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("LogoUrl")
    val logoUrl: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Paragraphs")
    val paragraphs: List<String>? = null
)
