/*
 * Carries one banner-ad entry mapped by Gson from JSON. It has an optional list of product entries
 * and an optional video product, and it can be moved through a Parcel. writeToParcel and the
 * Parcel constructor must walk the fields in the same order. Strings are written as they are. The
 * Boolean, the list, each list item and the video object each sit behind an int flag, where 0
 * means null. Nested objects are written by their own writeToParcel and read back by their
 * CREATOR.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerAdResult(
    @SerializedName("objectType")
    val objectType: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("isAdBanner")
    val isAdBanner: Boolean? = null,
    @SerializedName("adId")
    val adId: String? = null,
    @SerializedName("bannerProductResponseList")
    val bannerProductResponseList: List<BannerProductResponseList?>? = null,
    @SerializedName("videoProductResponse")
    val videoProductResponse: VideoProductResponse? = null
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count written before the items sets the list's capacity and how many
            // flag-plus-item records are read. A list that was empty comes back empty, not null.
            val size = parcel.readInt()
            ArrayList<BannerProductResponseList?>(size).apply {
                repeat(size) {
                    // A 0 flag keeps a null slot in its position. Any other flag means the item's
                    // fields follow inline.
                    add(if (parcel.readInt() == 0) null else BannerProductResponseList.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else VideoProductResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectType)
        parcel.writeString(imageUrl)
        parcel.writeString(link)
        val isAdBanner = isAdBanner
        if (isAdBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0. The
            // constructor turns the second int back into a Boolean with != 0.
            parcel.writeInt(if (isAdBanner) 1 else 0)
        }
        parcel.writeString(adId)
        val bannerProductResponseList = bannerProductResponseList
        if (bannerProductResponseList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerProductResponseList.size)
            for (item in bannerProductResponseList) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The item writes its fields straight into this same parcel, so a change to
                    // BannerProductResponseList's parcel order also changes this stream.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        val videoProductResponse = videoProductResponse
        if (videoProductResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // VideoProductResponse's writeToParcel must produce what VideoProductResponse.CREATOR
            // reads in the constructor above.
            videoProductResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerAdResult> {
        override fun createFromParcel(parcel: Parcel): BannerAdResult {
            return BannerAdResult(parcel)
        }

        override fun newArray(size: Int): Array<BannerAdResult?> {
            return arrayOfNulls(size)
        }
    }

}
