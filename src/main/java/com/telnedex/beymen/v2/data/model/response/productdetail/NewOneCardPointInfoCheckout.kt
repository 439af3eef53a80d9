/*
 * Carries a customer's segment, points texts for installment and non-installment payment, a
 * loyalty flag and a message, filled through Gson from the JSON keys named on each property. It
 * can be written to and rebuilt from an Android Parcel. writeToParcel emits five strings, then the
 * flag pair for isLoyaltyPoint, then oneCardMessage, and the Creator reads them back in that same
 * sequence. Changing the order or count on one side without the other shifts every later value.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewOneCardPointInfoCheckout(
    @SerializedName("CustomerSegment")
    val customerSegment: String? = null,

    @SerializedName("CustomerSegmentCode")
    val customerSegmentCode: String? = null,

    @SerializedName("CustomerSegmentName")
    val customerSegmentName: String? = null,

    @SerializedName("InstallmentPointsText")
    val installmentPointsText: String? = null,

    @SerializedName("NonInstallmentPointsText")
    val nonInstallmentPointsText: String? = null,

    @SerializedName("IsLoyaltyPoint")
    val isLoyaltyPoint: Boolean? = null,

    @SerializedName("OneCardMessage")
    val oneCardMessage: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewOneCardPointInfoCheckout> = Creator()
    }

    class Creator : Parcelable.Creator<NewOneCardPointInfoCheckout> {
        // A nullable Boolean is stored as a presence flag followed by its value
        override fun createFromParcel(parcel: Parcel): NewOneCardPointInfoCheckout
                = NewOneCardPointInfoCheckout(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )

        override fun newArray(size: Int): Array<NewOneCardPointInfoCheckout?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerSegment)
        parcel.writeString(customerSegmentCode)
        parcel.writeString(customerSegmentName)
        parcel.writeString(installmentPointsText)
        parcel.writeString(nonInstallmentPointsText)
        // Copying into a local lets the compiler smart-cast the value to Boolean after the null
        // check.
        val isLoyaltyPoint = this.isLoyaltyPoint
        if (isLoyaltyPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLoyaltyPoint) 1 else 0)
        }
        // Written after the flag pair, matching its place as the seventh value read in
        // createFromParcel.
        parcel.writeString(oneCardMessage)
    }
}
