/*
 * Holds a brand link's URL and display name and writes both to a Parcel as two strings, Url first.
 * createFromParcel reads them back in that order, so swapping either side would exchange the two
 * values.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class BrandLink(
    val Url: String?,
    val DisplayName: String?
):Parcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BrandLink> = object : Parcelable.Creator<BrandLink> {
            override fun createFromParcel(source: Parcel): BrandLink = BrandLink(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<BrandLink?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(Url)
        writeString(DisplayName)
    }
    override fun describeContents() = 0
}
