/*
 * Wraps one optional variant id so it can travel in an Android Parcel. writeToParcel and the
 * Parcel constructor share a flag-then-value layout, and CREATOR calls that constructor.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class VariantIds(
    val VariantId: Int? = null,
) : Parcelable {
    // The value is preceded by a flag: 0 for null, 1 for a value.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as the single int 0, and an id of 5 becomes 1 then 5, so a reader
        // must take the flag first.
        val variantId = VariantId
        if (variantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variantId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariantIds> {
        override fun createFromParcel(parcel: Parcel): VariantIds {
            return VariantIds(parcel)
        }

        override fun newArray(size: Int): Array<VariantIds?> {
            return arrayOfNulls(size)
        }
    }
}
