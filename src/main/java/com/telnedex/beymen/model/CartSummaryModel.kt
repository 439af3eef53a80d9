/*
 * Holds one cart summary line read from JSON under the Gson names and passes it between Android
 * components as a Parcelable. Lines can nest lines of the same type, so writing and reading
 * recurse through the sub-item list.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartSummaryModel(

    @SerializedName("Title")
    var summaryTitle: CartSummaryTitle? = null,
    @SerializedName("Type")
    var summaryType:String? = null,
    @SerializedName("Value")
    var summaryValue: CartSummaryValue? = null,
    @SerializedName("SubItems")
    var summarySubItems: List<CartSummaryModel>? = ArrayList()

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartSummaryModel> = object : Parcelable.Creator<CartSummaryModel> {
            override fun createFromParcel(parcel: Parcel): CartSummaryModel {
                // Arguments are evaluated left to right, so the reads follow the exact order
                // writeToParcel used.
                return CartSummaryModel(
                    if(parcel.readInt() == 0) null else CartSummaryTitle.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else CartSummaryValue.CREATOR.createFromParcel(parcel),
                    mutableListOf<CartSummaryModel>().run {
                        // Reads the presence flag, then the count: two children arrive as 1, 2,
                        // then each child's data; a flag of 0 yields null, not an empty list.
                        if(parcel.readInt() != 0) {
                            for (it in 0 until parcel.readInt()) {
                                add(CartSummaryModel.CREATOR.createFromParcel(parcel))
                            }
                            this
                        } else null
                    }
                )
            }

            override fun newArray(size: Int): Array<CartSummaryModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag before each nullable object lets the reader tell null from present.
        if(summaryTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summaryTitle!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(summaryType)
        if(summaryValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summaryValue!!.writeToParcel(parcel, flags)
        }
        if(summarySubItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written so the reader knows how many recursive reads to make.
            parcel.writeInt(summarySubItems!!.size)
            for (item in summarySubItems!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
