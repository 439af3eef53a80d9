/*
 * Holds the message and cart id returned after a cart change and parcels them as two strings.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartUpdateModel(

    @SerializedName("HopiMessage")
    var hopiResponse: String?= null,
    @SerializedName("CartGuid")
    var cartGuid: String?= null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartUpdateModel> {
            override fun createFromParcel(parcel: Parcel): CartUpdateModel {
                // Both fields are strings, so only read order tells them apart: the first read is
                // hopiResponse and the second cartGuid, matching writeToParcel.
                return CartUpdateModel(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CartUpdateModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hopiResponse)
        parcel.writeString(cartGuid)
    }
}
