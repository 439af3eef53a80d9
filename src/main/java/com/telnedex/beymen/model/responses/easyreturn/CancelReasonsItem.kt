/*
 * Holds one reason entry read from JSON through the Gson field names in its annotations, and lets
 * Android pass it between components in a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order and encoding, and CREATOR sends unparcelling to that constructor.
 */
package com.telnedex.beymen.model.responses.easyreturn

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CancelReasonsItem(
    @SerializedName("ID") var ID: Int,
    @SerializedName("ReasonText") var reasonText: String,
    @SerializedName("ReasonDescription") var reasonDescription: String,
    @SerializedName("IsActive") var isActive: Boolean,
    @SerializedName("ShouldPhotoBeAdded") var shouldPhotoBeAdded: Boolean? = false,
    @SerializedName("ShouldCustomerAddDescription") var shouldCustomerAddDescription: Boolean? = false,
    @SerializedName("SfReviewChoiceId") var sfReviewChoiceId: Int?

) : Parcelable {
    override fun toString(): String {
        return "CancelReasonsItem{ReasonText = '$reasonText'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the order writeToParcel writes them. Each nullable field first reads a
     * presence int: 0 gives null and reads nothing more, while 1 then 0 gives false. Changing the
     * order on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ID)
        parcel.writeString(reasonText)
        parcel.writeString(reasonDescription)
        // Booleans travel as 1 or 0 because the constructor reads them back as readInt() != 0.
        parcel.writeInt(if (isActive) 1 else 0)
        // Nullable values are written as a presence flag followed by the value
        val photoBeAdded = shouldPhotoBeAdded
        if (photoBeAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (photoBeAdded) 1 else 0)
        }
        val customerAddDescription = shouldCustomerAddDescription
        if (customerAddDescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (customerAddDescription) 1 else 0)
        }
        // The presence flag keeps an id of 0 distinct from null. For example, 1, 0 means id 0,
        // while a lone 0 means null.
        val reviewChoiceId = sfReviewChoiceId
        if (reviewChoiceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewChoiceId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReasonsItem> = object : Parcelable.Creator<CancelReasonsItem> {
            override fun createFromParcel(parcel: Parcel): CancelReasonsItem {
                return CancelReasonsItem(parcel)
            }

            override fun newArray(size: Int): Array<CancelReasonsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
