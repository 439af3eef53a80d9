/*
 * Holds a summary amount as a raw number, its display text and style names, and parcels them in
 * that order.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartSummaryValue(

    @SerializedName("Raw")
    var summaryValueRaw: Double? = null,
    @SerializedName("Text")
    var summmaryValueText: String? = null,
    @SerializedName("Styles")
    var summaryValueStyles: List<String>? = emptyList()

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartSummaryValue> {
            override fun createFromParcel(parcel: Parcel): CartSummaryValue {
                return CartSummaryValue(
                    if( parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<CartSummaryValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Double goes behind a 0/1 flag because writeDouble takes no null; a raw of 12.5
        // writes 1 then 12.5, while null writes just 0 and the reader skips readDouble.
        if(summaryValueRaw == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(summaryValueRaw!!)
        }
        // Text and styles follow in the order createFromParcel reads them.
        parcel.writeString(summmaryValueText)
        parcel.writeStringList(summaryValueStyles)
    }
}
