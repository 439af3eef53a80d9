package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

/**
 * No field of it is read by the app; it is only carried and parcelled with the product.
 */
class Description() : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Description> = object : Parcelable.Creator<Description> {
            override fun createFromParcel(source: Parcel): Description = Description()
            override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun describeContents() = 0
}
