/*
 * Carries optional order-received banner data: desktop and mobile image URLs and a redirection
 * URL, each null when absent.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The MobileBannerImageUrl key fills bannerImageUrl.
 */
data class OrderReceivedInfo(
    @SerializedName("DesktopBannerImageUrl")
    val desktopBannerImageUrl: String? = null,

    @SerializedName("MobileBannerImageUrl")
    val bannerImageUrl: String? = null,

    @SerializedName("BannerRedirectionUrl")
    val bannerRedirectionUrl: String? = null
)
