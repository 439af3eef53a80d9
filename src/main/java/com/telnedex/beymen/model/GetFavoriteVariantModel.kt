/*
 * Gson-mapped holder for one favorite variant id, read from the VariantId key.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class GetFavoriteVariantModel(
    @SerializedName("VariantId")
    var variantId: String? = null,
)
