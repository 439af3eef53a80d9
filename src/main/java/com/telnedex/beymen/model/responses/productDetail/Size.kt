/*
 * Holds one product size option and lets it travel between Android components as a Parcel, while
 * @Serializable also lets kotlinx serialization encode it. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR passes incoming parcels to
 * that constructor.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Size(
    var StockQuantity: Int?,
    var ValueText: String?,
    var VariantBarcode: String?,
    var VariantCode: String?,
    var VariantId: Int?,
    var isSelected: Boolean
) : Parcelable {
    // Nullable ints are preceded by a flag: 0 for null, 1 for a value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is a var, so it is copied to a local first; Kotlin will not smart-cast a
        // mutable property to Int after the null check.
        val stockQuantity = StockQuantity
        if (stockQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stockQuantity)
        }
        parcel.writeString(ValueText)
        parcel.writeString(VariantBarcode)
        parcel.writeString(VariantCode)
        val variantId = VariantId
        if (variantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variantId)
        }
        // The boolean goes as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(parcel)
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
