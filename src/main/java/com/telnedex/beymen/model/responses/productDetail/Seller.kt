/*
 * Carries a seller's name and title, each possibly null, through a Parcel. writeToParcel and the
 * Parcel constructor both use name-then-title order.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class Seller(
    val SellerName: String?,
    val SellerTitle: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SellerName)
        parcel.writeString(SellerTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static field used to rebuild
     * Seller instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Seller> {
        override fun createFromParcel(parcel: Parcel): Seller {
            return Seller(parcel)
        }

        override fun newArray(size: Int): Array<Seller?> {
            return arrayOfNulls(size)
        }
    }
}
