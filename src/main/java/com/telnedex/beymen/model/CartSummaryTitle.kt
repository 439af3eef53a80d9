/*
 * Holds the text and style names of a summary title and parcels them as a string followed by a
 * string list.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartSummaryTitle(

    @SerializedName("Text")
    var titleText: String? = null,
    @SerializedName("Styles")
    var titleStyles: List<String>? = emptyList()

):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSummaryTitle> = object : Parcelable.Creator<CartSummaryTitle> {
            override fun createFromParcel(parcel: Parcel): CartSummaryTitle {
                return CartSummaryTitle(
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<CartSummaryTitle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match createFromParcel; a null style list is written as a -1 length
        // and comes back as null, not empty.
        parcel.writeString(titleText)
        parcel.writeStringList(titleStyles)
    }


}
