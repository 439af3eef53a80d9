/*
 * Parcels a single nullable URL string, writing and reading it in one slot so the object can pass
 * between Android components.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExternalURLContent(val Url: String?) : Parcelable {
    /**
     * Zero tells Android there are no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Url)
    }

    companion object CREATOR : Parcelable.Creator<ExternalURLContent> {
        override fun createFromParcel(parcel: Parcel): ExternalURLContent {
            // Reads the single string written by writeToParcel; a null URL comes back as null.
            return ExternalURLContent(parcel.readString())
        }

        override fun newArray(size: Int): Array<ExternalURLContent?> {
            return arrayOfNulls(size)
        }
    }
}
