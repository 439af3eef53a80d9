/*
 * Describes one alternative colour of a product and makes it Parcelable by hand. Strings go
 * through writeString and readString directly, and the nullable IsSelected and ProductId each go
 * in as a presence flag followed by a value.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class OtherColor(
    val ColorName:String?,
    val ImageUrl:String?,
    val IsSelected:Boolean?,
    val ProductId: Int?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(Parcel: Parcel, flag: Int) {
        with(Parcel) {
            writeString(ColorName)
            writeString(ImageUrl)
            if (IsSelected == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (IsSelected) 1 else 0)
            }
            // A ProductId of 42 is written as 1 then 42, and null as a lone 0. createFromParcel
            // reads the flag before deciding whether to read a second int.
            if (ProductId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(ProductId)
            }
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OtherColor> = Creator()
    }

    class Creator : Parcelable.Creator<OtherColor> {
        /**
         * Reads mirror writeToParcel exactly, so reordering any field would shift every later
         * value.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            OtherColor(
                ColorName = readString(),
                ImageUrl = readString(),
                IsSelected =
                if (readInt() == 0) null
                else readInt() != 0,
                ProductId =
                if (readInt() == 0) null
                else readInt()
            )
        }

        override fun newArray(size: Int): Array<OtherColor?> = arrayOfNulls(size)
    }
}
