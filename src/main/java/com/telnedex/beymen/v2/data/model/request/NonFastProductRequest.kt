/*
 * Gson request body of fast variant ids and delivery or packaging flags; every field defaults to
 * null, so callers set only the ones that apply.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class NonFastProductRequest(
    @SerializedName("fastVariantIds")
    val fastVariantIds: List<Int>? = null,
    @SerializedName("isPickup")
    val isPickup: Boolean? = null,
    @SerializedName("isSinglePackage")
    val isSinglePackage: Boolean? = null,
    @SerializedName("isMultipleGiftPackage")
    val isMultipleGiftPackage: Boolean? = null
)
