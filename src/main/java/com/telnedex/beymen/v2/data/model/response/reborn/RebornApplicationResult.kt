/*
 * Pairs a nullable list of RebornApplicationModel records, read by Gson from the JSON keys list
 * and totalCount, with a non-nullable Int totalCount.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

data class RebornApplicationResult(
    @SerializedName("list")
    val list: List<RebornApplicationModel>?,
    @SerializedName("totalCount")
    val totalCount: Int
)
