/*
 * Holds one page of search results that Gson reads from a JSON response, keyed by the capitalized
 * names in @SerializedName, and that can be passed between Android components as a Parcelable.
 */
package com.telnedex.beymen.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null.
 */
@Parcelize
data class SearchModel (
        @SerializedName(value = "ProductList")
        var productList : List<ProductListModel?>? = null,
        @SerializedName(value = "ShowLeftMenu")
        var isShowLeftMenu : Boolean? = null,
        @SerializedName(value = "CategoryId")
        var categoryID : Int? = null,
        @SerializedName(value = "TotalPageCount")
        var totalPageCount : Int? = null,
        @SerializedName(value = "TotalItemCount")
        var totalItemCount : Int? = null
) : Parcelable
