/*
 * Pairs a category URL with its display name and lets them cross a Parcel. writeToParcel emits Url
 * then DisplayName, and the CREATOR reads two strings in that same order, so both sides must
 * change together.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class CategoryLink(
    val Url: String?,
    val DisplayName: String?
):Parcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CategoryLink> = object : Parcelable.Creator<CategoryLink> {
            override fun createFromParcel(source: Parcel): CategoryLink = CategoryLink(
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<CategoryLink?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(Url)
        writeString(DisplayName)
    }
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0
}
