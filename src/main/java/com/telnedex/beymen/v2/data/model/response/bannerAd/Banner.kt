/*
 * Holds one banner's link, ad id and image URL. Gson fills it from JSON by the SerializedName
 * keys, and it can be passed through an Android Parcel.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("link")
    val link: String?,
    @SerializedName("adId")
    val adId: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them. Each one can come back null,
     * because writeString accepts null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(adId)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

}
