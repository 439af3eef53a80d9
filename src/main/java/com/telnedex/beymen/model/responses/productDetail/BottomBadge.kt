/*
 * Carries a badge type, its display name and a list of variant ids, and flattens them into an
 * Android Parcel and back. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them, or values land in the wrong properties.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class BottomBadge(
    val BadgeType: String? = null,
    val BadgeDisplayName: String? = null,
    val VariantIds: List<Int>? = null
):Parcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BottomBadge> = object : Parcelable.Creator<BottomBadge> {
            override fun createFromParcel(source: Parcel): BottomBadge = BottomBadge(
                source.readString(),
                source.readString(),
                // A leading 0 marks a null list, otherwise the size and the items follow
                if (source.readInt() == 0) {
                    null
                } else {
                    // The size is the second int; for example, ids [4, 9] arrive as 1, 2, 4, 9.
                    val size = source.readInt()
                    ArrayList<Int>(size).apply { repeat(size) { add(source.readInt()) } }
                }
            )

            override fun newArray(size: Int): Array<BottomBadge?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(BadgeType)
        writeString(BadgeDisplayName)
        val variantIds = VariantIds
        if (variantIds == null) {
            writeInt(0)
        } else {
            // An empty list still writes marker 1 and size 0, so it comes back empty rather than
            // null.
            writeInt(1)
            writeInt(variantIds.size)
            variantIds.forEach { writeInt(it) }
        }
    }

    override fun describeContents() = 0
}
