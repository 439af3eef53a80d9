/*
 * Gson request body that removes favorited products by a list of ids, with storeId defaulting to
 * 1.
 */
package com.telnedex.beymen.v2.data.model.request.favorite

import com.google.gson.annotations.SerializedName

data class RemoveFavoriteRequestModel(@SerializedName("productIds") val productIds: List<Int>, @SerializedName("storeId") val storeId: Int = 1)
