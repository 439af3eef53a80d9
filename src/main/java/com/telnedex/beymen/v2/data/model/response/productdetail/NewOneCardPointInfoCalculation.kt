/*
 * Holds a customer segment, its points text and an optional loyalty flag, filled through Gson from
 * the JSON keys named on each property. It can be flattened to and rebuilt from an Android Parcel.
 * writeToParcel writes three strings and then the flag pair, and the Creator reads them back in
 * that same sequence.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewOneCardPointInfoCalculation(
    @SerializedName("CustomerSegmentCode")
    val customerSegmentCode: String? = null,

    @SerializedName("CustomerSegmentName")
    val customerSegmentName: String? = null,

    @SerializedName("PointsText")
    val pointsText: String? = null,

    @SerializedName("IsLoyaltyPoint")
    val isLoyaltyPoint: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewOneCardPointInfoCalculation> = Creator()
    }

    class Creator : Parcelable.Creator<NewOneCardPointInfoCalculation> {
        // A nullable Boolean is stored as a presence flag followed by its value
        override fun createFromParcel(parcel: Parcel): NewOneCardPointInfoCalculation
                = NewOneCardPointInfoCalculation(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

        override fun newArray(size: Int): Array<NewOneCardPointInfoCalculation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, or every later value is read into the
     * wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerSegmentCode)
        parcel.writeString(customerSegmentName)
        parcel.writeString(pointsText)
        // Copying into a local lets the compiler smart-cast it to Boolean after the null check.
        val isLoyaltyPoint = this.isLoyaltyPoint
        if (isLoyaltyPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLoyaltyPoint) 1 else 0)
        }
    }
}
