/*
 * Carries a badge type, a display name and an optional list of variant ids, and flattens them into
 * an Android Parcel. writeToParcel writes the fields in the order the Parcel constructor reads
 * them back, and CREATOR wraps that constructor.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class TopBadge(
    val BadgeType: String? = null,
    val BadgeDisplayName: String? = null,
    val VariantIds: List<Int>? = null
) : Parcelable {
    // The list is preceded by a flag (0 for null) and then its size.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BadgeType)
        parcel.writeString(BadgeDisplayName)
        val variantIds = VariantIds
        if (variantIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the constructor rebuild the list. For example, [4, 7] is written as 1,
            // 2, 4, 7, while a null list is written as 0 alone.
            parcel.writeInt(variantIds.size)
            for (variantId in variantIds) {
                parcel.writeInt(variantId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopBadge> {
        override fun createFromParcel(parcel: Parcel): TopBadge {
            return TopBadge(parcel)
        }

        override fun newArray(size: Int): Array<TopBadge?> {
            return arrayOfNulls(size)
        }
    }

}
