/*
 * Models one product size variant, read from JSON by Gson using the serialized field names and
 * made Parcelable by hand. writeToParcel and the Parcel constructor must keep the same field
 * order, and each nullable Int is written as a presence flag followed by the value only when
 * present.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("StockQuantity")
    val stockQuantity: Int?,
    @SerializedName("ValueText")
    val valueText: String?,
    @SerializedName("VariantBarcode")
    val variantBarcode: String?,
    @SerializedName("VariantCode")
    val variantCode: String?,
    @SerializedName("VariantId")
    val variantId: Int?,
    @SerializedName("isSelected")
    val isSelected: Boolean
): Parcelable {
    /**
     * Android looks up the Parcelable creator through a static field named CREATOR, which this
     * named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(parcel)
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable ints are preceded by a flag: 0 for null, anything else for a present value.
    constructor(parcel: Parcel) : this(
        stockQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
        valueText = parcel.readString(),
        variantBarcode = parcel.readString(),
        variantCode = parcel.readString(),
        variantId = if (parcel.readInt() == 0) null else parcel.readInt(),
        isSelected = parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, 5 writes 1 then 5, while null writes only 0, and the constructor then reads
        // no second int.
        stockQuantity?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(valueText)
        parcel.writeString(variantBarcode)
        parcel.writeString(variantCode)
        variantId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
