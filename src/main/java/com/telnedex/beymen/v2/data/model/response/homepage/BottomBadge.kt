/*
 * Gson model of a badge's type and display name, each null unless the JSON supplies it.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName

data class BottomBadge(
    @SerializedName("BadgeType")
    val badgeType: String?=null,
    @SerializedName("BadgeDisplayName")
    val badgeDisplayName: String?=null
)
