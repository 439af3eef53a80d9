/*
 * Describes one size option of a product, read from JSON by Gson and passed between components as
 * a Parcelable, with writeToParcel and the private Parcel constructor mirroring each other field
 * by field.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("SizeName") val sizeName: String?,
    @SerializedName("InStock") val inStock: Boolean?,
    @SerializedName("VariantId") val variantId: Int?,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sizeName)
        // Nullable values are written as a presence flag followed by the value
        if (inStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inStock) 1 else 0)
        }
        if (variantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variantId)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * A leading 0 means null and consumes one int; otherwise a second int holds the value, so an
     * inStock of false parcels as 1,0 and reads back as false.
     */
    private constructor(parcel: Parcel) : this(
        sizeName = parcel.readString(),
        inStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        variantId = if (parcel.readInt() != 0) parcel.readInt() else null,
        isSelected = parcel.readInt() != 0
    )

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(parcel)
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
