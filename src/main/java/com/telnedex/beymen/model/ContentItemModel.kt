/*
 * Holds one content entry that Gson fills from JSON by each @SerializedName key rather than the
 * Kotlin name, so "HasCategory" lands in isCategory.
 */
package com.telnedex.beymen.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentItemModel(
    @SerializedName("Type")
    var type: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("HasCategory")
    var isCategory: Boolean? = false,
    @SerializedName("CategoryID")
    var categoryID: String? = null,
    @SerializedName("IsProductDetail")
    var isProductDetail: Boolean? = false,
    @SerializedName("ProductId")
    var productID: String? = null,
    @SerializedName("Link")
    var link: String? = null,
    @SerializedName("Width")
    var width: Int? = null,
    @SerializedName("Height")
    var height: Int? = null,
    @SerializedName("AdId")
    var adId: String? = null,
    @SerializedName("IsAdBanner")
    var isAdBanner: Boolean? = null
) : Parcelable
