/*
 * Maps a variant's capitalized JSON keys onto camelCase properties through Gson's SerializedName.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so equality is by reference; isAboutToRunOut is false unless passed in.
 */
class VariantResponseModel (
    @SerializedName("VariantCode")
    var variantCode: String? = null,
    @SerializedName("Text")
    var text: String? = null,
    @SerializedName("Barcode")
    var barcode: String? = null,
    @SerializedName("IsAboutToRunOut")
    var isAboutToRunOut: Boolean = false
)
