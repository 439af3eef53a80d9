package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable

/**
 * No field of it is read by the app; it is only carried and parcelled with its parent.
 */
class VideoResponse() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoResponse> {
        override fun createFromParcel(parcel: Parcel): VideoResponse = VideoResponse(parcel)

        override fun newArray(size: Int): Array<VideoResponse?> = arrayOfNulls(size)
    }
}
