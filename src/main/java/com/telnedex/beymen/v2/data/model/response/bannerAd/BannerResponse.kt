/*
 * Holds one banner's fields, mapped to JSON keys through Gson's @SerializedName, and lets it be
 * passed in an Android Parcel by writing and reading those fields in one fixed order.
 * writeToParcel and the private Parcel constructor must stay in step: strings are written and read
 * back directly, while the nullable Boolean is carried with an extra int flag.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("objectType")
    var objectType: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("isAdBanner")
    var isAdBanner: Boolean? = null,

    @SerializedName("adId")
    var adId: String? = null

): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow writeToParcel's order;
     * for isAdBanner the first readInt is the presence flag and the second is the value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectType)
        parcel.writeString(imageUrl)
        parcel.writeString(link)
        // Presence flag first, then the value as 1/0
        val adBanner = isAdBanner
        // For example, null writes only 0, false writes 1 then 0, and true writes 1 then 1.
        if (adBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (adBanner) 1 else 0)
        }
        parcel.writeString(adId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerResponse> {
        override fun createFromParcel(parcel: Parcel): BannerResponse {
            return BannerResponse(parcel)
        }

        override fun newArray(size: Int): Array<BannerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
