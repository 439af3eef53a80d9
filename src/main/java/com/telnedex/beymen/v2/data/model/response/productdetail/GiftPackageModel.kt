/*
 * Parcels the gift-wrap text and icon strings for transfer between Android components. Both values
 * travel as nullable strings, in a fixed order.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GiftPackageModel(
        val GiftWrapAvailableText: String? = null,
        val GiftWrapAvailableIcon: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The text is written before the icon, and createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(GiftWrapAvailableText)
        parcel.writeString(GiftWrapAvailableIcon)
    }

    companion object CREATOR : Parcelable.Creator<GiftPackageModel> {
        override fun createFromParcel(parcel: Parcel): GiftPackageModel {
            // The two reads are matched to the constructor by position, so swapping the write
            // order would swap text and icon.
            return GiftPackageModel(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<GiftPackageModel?> {
            return arrayOfNulls(size)
        }
    }
}
