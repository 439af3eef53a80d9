/*
 * Models a home page block with optional child items, padding that list for wraparound scrolling
 * and choosing its layout type from which fields are present.
 */
package com.telnedex.beymen.model.responses.homePage

data class HomePageResponseModel(
    val CategoryID: String? = null,
    val `Class`: Any? = null,
    val Code: String? = null,
    val Duration: Int? = null,
    val HasCategory: Boolean? = null,
    val Height: Int? = null,
    val ImageUrl: String? = null,
    val IsOpenNewPage: Boolean? = null,
    val IsProductDetail: Boolean? = null,
    val ItemList: MutableList<HomePageItem>? = null,
    val Link: String? = null,
    val ProductId: String? = null,
    val Title: String? = null,
    val Type: String? = null,
    val Width: Int? = null,
    var bannerType: BannerType? = BannerType.NOT_DEFINED
) : Equatable {

    fun addImagesForEndlessScroll() {
        ItemList?.takeIf { it.isNotEmpty() }?.apply {
            if (size > 1) {
                // Indices shift after each insert: [A,B,C] becomes [B,C,A,B,C,A,B], with the last
                // two items in front and the first two at the end; each call adds four more.
                add(0, get(size - 2))
                add(1, get(size - 1))
                add(get(2))
                add(get(3))
            }
        }
    }

    fun updateBannerType() {
        // The first matching case wins; otherwise the current value stays, which is NOT_DEFINED by
        // default.
        bannerType = when {
            Code != null && !ItemList.isNullOrEmpty() -> {
                BannerType.BANNER_SLIDER
            }
            ImageUrl != null -> {
                BannerType.BANNER_IMAGE
            }
            else -> {
                // keep the current type
                bannerType
            }
        }

    }
}
