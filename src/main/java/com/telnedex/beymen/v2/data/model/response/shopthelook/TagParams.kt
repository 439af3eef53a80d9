/*
 * Holds three whole-number prices that Gson reads from snake_case JSON keys into camelCase
 * properties.
 */
package com.telnedex.beymen.v2.data.model.response.shopthelook

import com.google.gson.annotations.SerializedName

data class TagParams(
    @SerializedName("initial_price") val initialPrice: Int,
    @SerializedName("old_price") val oldPrice: Int,
    @SerializedName("actual_price") val actualPrice: Int
)
