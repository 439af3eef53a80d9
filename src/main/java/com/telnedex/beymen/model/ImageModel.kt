/*
 * Maps one image entry from JSON (path, size code, width and height) and makes it Parcelable.
 * writeToParcel writes two strings and then two flag-prefixed ints. createFromParcel reads them
 * back in that same order. For example, a null width and a height of 200 are written as 0, 1, 200.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageModel(
        @SerializedName("Path")
        var path:String?=null,
        @SerializedName("SizeCode")
        var sizeCode:String?=null,
        @SerializedName("Width")
        var width:Int?=null,
        @SerializedName("Height")
        var height:Int?=null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(sizeCode)
        // Nullable ints are written as a presence flag (0 or 1) followed by the value
        val width = width
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        val height = height
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            // Kotlin evaluates these arguments left to right, which matches the write order.
            return ImageModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
