/*
 * Holds one application record that Gson fills from JSON, with each property bound through
 * @SerializedName to the JSON key of the same name.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

/**
 * Only id and primaryStatusCode are declared non-nullable; the other fields are typed nullable, so
 * a missing key or JSON null fits them.
 */
data class RebornApplicationModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("primaryStatusCode")
    val primaryStatusCode: String,
    @SerializedName("primaryStatusCodeDescription")
    val primaryStatusCodeDescription: String?,
    @SerializedName("subStatusCode")
    val subStatusCode: String?,
    @SerializedName("subStatusCodeDescription")
    val subStatusCodeDescription: String?,
    @SerializedName("productImages")
    val productImages: List<String>?
)
