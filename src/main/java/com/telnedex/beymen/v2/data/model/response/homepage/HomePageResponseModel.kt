/*
 * Describes one homepage block as parsed from JSON by Gson. A single flat shape covers banners,
 * links, categories, products, coupons, videos and ad banners. Callers read whichever fields
 * matter for the block's type, and any key the JSON leaves out stays null.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.gowitvideo.VastResponse

data class HomePageResponseModel(
        @SerializedName("ObjectType")
        var objectType: String? = null,
        @SerializedName("Type")
        var type: String? = null,
        @SerializedName("Header")
        var header: String? = null,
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
        var couponCode: String? = null,
        @SerializedName("AltText")
        var altText: String? = null,
        @SerializedName("Duration")
        var duration: Int? = null,
        @SerializedName("Autoplay")
        var autoPlay: Boolean? = null,
        @SerializedName("Audio")
        var audio: Boolean? = null,
        @SerializedName("VideoUrl")
        var videoUrl: String? = null,
        @SerializedName("Height")
        var height: Int? = null,
        @SerializedName("Width")
        var width: Int? = null,
        @SerializedName("IsSilentVideo")
        var isSilentVideo: Boolean? = null,
        @SerializedName("PosterUrl")
        var posterUrl: String? = null,
        @SerializedName("ItemList")
        var itemList: ArrayList<ItemList> = arrayListOf(),
        @SerializedName("IsAdBanner")
        var isAdBanner: Boolean? = null,
        @SerializedName("AdId")
        var adId: String? = null,
        @SerializedName("VastUrl")
        var vastUrl: String? = null,
        var vastResponse: VastResponse? = null
)
