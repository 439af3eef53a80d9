/*
 * Holds one suggestion entry parsed by Gson: display text, product type id and friendly URI, and a
 * search URL.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing keys stay null.
 */
data class SuggestItem(
    @SerializedName("Text") var text: String? = null,
    @SerializedName("ProductTypeId") var productTypeId: Int? = null,
    @SerializedName("ProductTypeFriendlyUri") var productTypeFriendlyUri: String? = null,
    @SerializedName("SearchUrl") var searchUrl: String? = null
)
