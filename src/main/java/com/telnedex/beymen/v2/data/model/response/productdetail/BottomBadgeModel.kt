/*
 * Bottom badge data that Gson reads from either PascalCase or camelCase keys through the alternate
 * names. It is also marked for kotlinx serialization and Parcelable, so the same object can be
 * passed between Android components.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BottomBadgeModel(
        @SerializedName(value = "BadgeType", alternate = ["badgeType"])
        val badgeType: String? = null,
        @SerializedName(value = "BadgeDisplayName", alternate = ["badgeDisplayName"])
        val badgeDisplayName: String? = null,
        @SerializedName(value = "VariantIds", alternate = ["variantIds"])
        val variantIds: List<Int>? = null,
) : Parcelable
