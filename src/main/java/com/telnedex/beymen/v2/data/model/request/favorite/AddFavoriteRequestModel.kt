/*
 * Gson request body that adds a product variant to favorites; storeId and addedPrice default to 1
 * when omitted.
 */
package com.telnedex.beymen.v2.data.model.request.favorite

import com.google.gson.annotations.SerializedName

data class AddFavoriteRequestModel(@SerializedName("productId")val productId: Int, @SerializedName("variantId") val variantId: Int, @SerializedName("storeId") val storeId: Int = 1 , @SerializedName("addedPrice") val addedPrice: Int = 1)
