/*
 * Carries a price-range filter as Strings from JSON: the minimum and maximum plus their filtered
 * counterparts. It round-trips them through a Parcel. Only attributeId needs a presence flag; the
 * four strings go through writeString and readString, which handle null themselves.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceFilter(
    @SerializedName("AttirubuteId")
    val attributeId: Int? = null,

    @SerializedName("Min")
    val min: String? = null,

    @SerializedName("Max")
    val max: String? = null,

    @SerializedName("FilteredMin")
    val filteredMin: String? = null,

    @SerializedName("FilteredMax")
    val filteredMax: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (attributeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Smart cast works here because attributeId is a val. A value of 42 writes 1 and then
            // 42.
            out.writeInt(attributeId)
        }
        out.writeString(min)
        out.writeString(max)
        out.writeString(filteredMin)
        out.writeString(filteredMax)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceFilter> = object : Parcelable.Creator<PriceFilter> {
            override fun createFromParcel(parcel: Parcel): PriceFilter{
                // Reads in write order: flag, optional id, then min, max, filteredMin and
                // filteredMax. Swapping two readString calls would silently swap those values.
                return PriceFilter(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<out PriceFilter?> = arrayOfNulls(size)
        }
    }
}
