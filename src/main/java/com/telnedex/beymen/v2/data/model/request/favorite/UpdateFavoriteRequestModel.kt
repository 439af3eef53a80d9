/*
 * Gson request body naming a product variant within a store; unlike the add and remove models,
 * storeId has no default here.
 */
package com.telnedex.beymen.v2.data.model.request.favorite

import com.google.gson.annotations.SerializedName

data class UpdateFavoriteRequestModel(@SerializedName("storeId")val storeId: Int, @SerializedName("productId")val productId: Int,
                                      @SerializedName("variantId")
                                      val variantId: Int)
