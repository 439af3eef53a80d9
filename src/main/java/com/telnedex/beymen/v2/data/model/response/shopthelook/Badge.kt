/*
 * Describes a badge that Gson fills from the JSON keys named in each annotation, and can convert
 * itself into the product-detail TopBadgeModel.
 */
package com.telnedex.beymen.v2.data.model.response.shopthelook

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel

data class Badge(
    @SerializedName("badgeType") val badgeType: String,
    @SerializedName("badgeDisplayName") val badgeDisplayName: String,
    @SerializedName("variantIds") val variantIds: List<Int>,
    @SerializedName("showOnWeb") val showOnWeb: Boolean,
    @SerializedName("showOnMobile") val showOnMobile: Boolean,
    @SerializedName("showOnApp") val showOnApp: Boolean
){
    /**
     * Copies the type, display name and same variant id list; showOnWeb, showOnMobile and
     * showOnApp are dropped.
     */
    fun toTopBadgeModel(): TopBadgeModel{
        return TopBadgeModel(
            badgeType = badgeType,
            badgeDisplayName = badgeDisplayName,
            variantIds =  variantIds
        )
    }
}
