/*
 * Holds an ad-filter setting that Gson fills from JSON and that Android components can pass around
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel share one wire format. Each nullable
 * field starts with an int presence flag, and the reader must take values in exactly the order the
 * writer puts them.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EvvinixAdFilter(
    @SerializedName("IsActiveForMixAds")
    var isActiveForMixAds: Boolean? = null,

    @SerializedName("Filters")
    var filters: List<List<String>>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val isActiveForMixAds = this.isActiveForMixAds
        // A null Boolean writes a single 0. A set value writes 1 and then 1 or 0, so true becomes
        // 1,1 and false becomes 1,0.
        if (isActiveForMixAds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isActiveForMixAds) 1 else 0)
        }
        val filters = this.filters
        if (filters == null) {
            out.writeInt(0)
        } else {
            // presence flag, then the size, then each string list
            out.writeInt(1)
            out.writeInt(filters.size)
            filters.forEach { out.writeStringList(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvvinixAdFilter> = object : Parcelable.Creator<EvvinixAdFilter> {
            override fun createFromParcel(parcel: Parcel): EvvinixAdFilter {
                // Kotlin evaluates these arguments left to right. The first readInt is therefore
                // the presence flag, and the second is read only when the flag is non-zero; it is
                // the Boolean itself.
                return EvvinixAdFilter(
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // The count is read before the list is built. An empty list written as 1,0
                        // reads back as an empty list, not as null.
                        ArrayList<List<String>>(size).apply {
                            repeat(size) { add(parcel.createStringArrayList()) }
                        }
                    })
            }

            override fun newArray(size: Int): Array<out EvvinixAdFilter?> = arrayOfNulls(size)
        }
    }
}
