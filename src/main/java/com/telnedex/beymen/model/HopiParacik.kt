/*
 * Holds a text, title, description and integer amount, filled from JSON by Gson keys and passed
 * between Android components as a Parcelable. The three strings are written in declaration order,
 * then the amount, and createFromParcel reads them back in that same order.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HopiParacik(
    @SerializedName("Text")
    var text: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Amount")
    var amount: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(description)
        // Presence flag (0/1) followed by the value
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HopiParacik> {
        override fun createFromParcel(parcel: Parcel): HopiParacik {
            // When the flag is 0 the amount is null and nothing more is read. For example, an
            // amount of 5 is written as 1 followed by 5.
            return HopiParacik(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HopiParacik?> {
            return arrayOfNulls(size)
        }
    }
}
