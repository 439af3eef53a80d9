/*
 * Carries a related product's id, name, brand, image, display order, prices and discount text
 * through a Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. Adding or reordering a field means changing both together; otherwise every later
 * read picks up the wrong value.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class RelatedProductResponse(
    val ProductId: Int?,
    val DisplayName: String?,
    val Brand: String?,
    val ImageUrl: String?,
    val DisplayOrder: Int?,
    val ActualPriceText: String?,
    val ActualPrice: Double?,
    val IsStrikeThroughPriceExist: Boolean?,
    val StrikeThroughPriceText: String?,
    val StrikeThroughPrice: Double?,
    val DiscountRateText: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()) {
    }

    /**
     * Each nullable number or flag is written as a marker and then its value. An id of 42 becomes
     * 1, 42, while a null id becomes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ProductId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ProductId)
        }
        // Strings need no marker, because writeString and readString carry null themselves.
        parcel.writeString(DisplayName)
        parcel.writeString(Brand)
        parcel.writeString(ImageUrl)
        if (DisplayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(DisplayOrder)
        }
        parcel.writeString(ActualPriceText)
        if (ActualPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ActualPrice)
        }
        // When present, the Boolean takes two ints: true becomes 1, 1 and false becomes 1, 0. The
        // constructor turns the second int back into true when it is non-zero.
        if (IsStrikeThroughPriceExist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsStrikeThroughPriceExist) 1 else 0)
        }
        parcel.writeString(StrikeThroughPriceText)
        if (StrikeThroughPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(StrikeThroughPrice)
        }
        parcel.writeString(DiscountRateText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android looks up to rebuild
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<RelatedProductResponse> {
        override fun createFromParcel(parcel: Parcel): RelatedProductResponse {
            return RelatedProductResponse(parcel)
        }

        override fun newArray(size: Int): Array<RelatedProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
