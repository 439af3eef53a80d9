/*
 * Holds the stock state of a product and its matched variant as a Parcelable in which every field
 * may be null. Nullable booleans, the list and the int are written behind a presence marker, while
 * strings go straight through because Parcel stores null strings itself. The constructor must
 * mirror writeToParcel's order exactly.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class ProductStockResponseModel(val IsOutOfStock: Boolean?,
                  val IsProductActive: Boolean?,
                  val MatchedVariantBarcode: String?,
                  val MatchedVariantCode: String?,
                  val MatchedVariantId: String?,
                  val SizeList: List<Size>?,
                  val StockQuantity: Int?
) : Parcelable{
    // Each nullable value is preceded by a marker int: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Size.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * Example: IsOutOfStock true writes 1 then 1, while null writes only 0, so the reader skips
     * the second read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (IsOutOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsOutOfStock) 1 else 0)
        }
        if (IsProductActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsProductActive) 1 else 0)
        }
        parcel.writeString(MatchedVariantBarcode)
        parcel.writeString(MatchedVariantCode)
        parcel.writeString(MatchedVariantId)
        // List layout is marker, count, then each element in order; an empty list writes 1, 0 and
        // reads back as an empty list, not null.
        if (SizeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(SizeList.size)
            for (size in SizeList) {
                // Each element's layout is set by Size and must match
                // Size.CREATOR.createFromParcel, which the constructor uses to read it back.
                size.writeToParcel(parcel, flags)
            }
        }
        // A quantity of 0 writes 1, 0, so zero stays distinct from a missing value.
        if (StockQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(StockQuantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductStockResponseModel> {
        override fun createFromParcel(parcel: Parcel): ProductStockResponseModel {
            return ProductStockResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductStockResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
