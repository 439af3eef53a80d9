/*
 * Gson fills the non-null id and status from identically named JSON keys.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class GiftPackageResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("status")
    val status: Boolean)
