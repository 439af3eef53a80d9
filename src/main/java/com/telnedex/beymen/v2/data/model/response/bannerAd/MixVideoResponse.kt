/*
 * Holds a vastUrl string and a list of integer display positions, with Gson key names, and passes
 * them through a Parcel. The string is written first, then the list as flag, size and values, and
 * the private constructor reads them back in that order.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MixVideoResponse(
    @SerializedName("vastUrl")
    val vastUrl: String?,

    @SerializedName("displayOrder")
    val displayOrder: List<Int>?
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vastUrl)
        // Presence flag, then size, then the values
        if (displayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayOrder.size)
            for (order in displayOrder) {
                parcel.writeInt(order)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MixVideoResponse> {
        override fun createFromParcel(parcel: Parcel): MixVideoResponse {
            return MixVideoResponse(parcel)
        }

        override fun newArray(size: Int): Array<MixVideoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
