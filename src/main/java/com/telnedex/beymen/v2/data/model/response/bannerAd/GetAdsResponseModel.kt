/*
 * Groups the optional ad sections of one response, with Gson key names, and passes them through an
 * Android Parcel. writeToParcel writes each of the five fields in declaration order and hands
 * nested objects to their own writeToParcel. The private constructor reads them back in that same
 * order through each type's CREATOR. Any change to field order, flags or sizes must be made on
 * both sides, or later fields are read from the wrong positions.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetAdsResponseModel(
    @SerializedName("mixBannerResponse")
    val mixBannerResponse: List<MixBannerItem>?,

    @SerializedName("videoResponse")
    val videoResponse: VideoResponse?,

    @SerializedName("bannerResponse")
    val bannerResponse: Banner?,

    @SerializedName("sliderResponse")
    val sliderResponse: List<Banner>?,

    @SerializedName("mixVideoResponse")
    val mixVideoResponse: MixVideoResponse?
): Parcelable {
    /**
     * Each argument reads a presence flag first; for the two lists a second readInt gives the
     * count, and List(n) then calls createFromParcel n times, reading the items one after another.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { MixBannerItem.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else VideoResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Banner.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MixVideoResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a presence flag; lists also carry their size
        if (mixBannerResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list of three items writes 1, then 3, then three nested records; an empty list
            // writes 1, 0 and comes back as an empty list, not null.
            parcel.writeInt(mixBannerResponse.size)
            for (item in mixBannerResponse) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (videoResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoResponse.writeToParcel(parcel, flags)
        }
        if (bannerResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bannerResponse.writeToParcel(parcel, flags)
        }
        if (sliderResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sliderResponse.size)
            for (item in sliderResponse) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (mixVideoResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mixVideoResponse.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAdsResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetAdsResponseModel {
            return GetAdsResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GetAdsResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
