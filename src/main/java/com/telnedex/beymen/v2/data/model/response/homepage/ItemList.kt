/*
 * Holds one homepage entry that Gson decodes from JSON, with each property bound to a capitalised
 * JSON key through @SerializedName. An entry can carry image, link, title, category, product,
 * coupon and ad fields, and it nests further entries of type SubItemList under the JSON key
 * ItemList.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A key
 * missing from the JSON then leaves its property at that default, which is null or an empty list.
 */
data class ItemList(
        @SerializedName("ObjectType")
        var objectType: String? = null,

        @SerializedName("Type")
        var type: String? = null,

        @SerializedName("ImageUrl")
        var imageUrl: String? = null,

        @SerializedName("IsOpenNewPage")
        var isOpenNewPage: Boolean? = null,

        @SerializedName("Link")
        var link: String? = null,

        @SerializedName("Title")
        var title: String? = null,

        @SerializedName("SubTitle")
        var subTitle: String? = null,

        @SerializedName("LinkTitle")
        var linkTitle: String? = null,

        @SerializedName("HasCategory")
        var hasCategory: Boolean? = null,

        @SerializedName("CategoryID")
        var categoryID: String? = null,

        @SerializedName("IsProductDetail")
        var isProductDetail: Boolean? = null,

        @SerializedName("ProductId")
        var productId: String? = null,

        @SerializedName("CouponCode")
        var couponCode:String? = null,

        @SerializedName("AltText")
        var altText: String? = null,

        @SerializedName("ItemList")
        var subItemList: ArrayList<SubItemList> = arrayListOf(),

        @SerializedName("Header")
        var header: String? = null,

        @SerializedName("IsAdBanner")
        var isAdBanner: Boolean? = null,

        @SerializedName("AdId")
        var adId: String? = null,


)
