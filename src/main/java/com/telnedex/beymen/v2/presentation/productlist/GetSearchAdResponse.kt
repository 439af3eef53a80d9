package com.telnedex.beymen.v2.presentation.productlist

import com.google.gson.annotations.SerializedName

/**
 * The search ad that the Evvinix search-ad endpoint returns for a search key; a click is tracked
 * by its adId and opens its link.
 */
data class GetSearchAdResponse(
    @SerializedName("AdType") val adType: Int? = null,
    @SerializedName("AdId") val adId: String? = null,
    @SerializedName("Link") val link: String? = null,
)
