/*
 * Wraps a whole quick search reply: products, suggestions, menu entries and earlier search texts,
 * plus counts and flags, all mapped by Gson.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Only fuzzySearch and productNotFound are non-null, defaulting to false, so a reply that omits
 * them reads as false while other fields stay null.
 */
data class QuickSearchResponse(
    @SerializedName("Products")
    var productList: ArrayList<QuickSearchProductItem>? = null,
    @SerializedName("Suggests")
    var suggests: ArrayList<SuggestItem>? = null,
    @SerializedName("SearchMenu")
    var searchMenu: ArrayList<SearchMenu>? = null,
    @SerializedName("OldSearchTexts")
    var oldSearchTexts: ArrayList<String>? = null,
    @SerializedName("FuzzySearch")
    var fuzzySearch: Boolean = false,
    @SerializedName("DocCount")
    var docCount: Int? = null,
    @SerializedName("Took")
    var took: Int? = null,
    @SerializedName("ProductNotFound")
    var productNotFound: Boolean = false,
    @SerializedName("IsGetAllProduct")
    var isGetAllProduct: Boolean? = null,
)
