/*
 * Carries one title and description pair from a product detail response as a Parcelable; both
 * strings may be null and are written and read in the same order, Title then Description.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class ProductPropertiesModel(
    val Title: String? = null,
    val Description: String? = null
 ) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Title)
        parcel.writeString(Description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPropertiesModel> {
        override fun createFromParcel(parcel: Parcel): ProductPropertiesModel {
            return ProductPropertiesModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductPropertiesModel?> {
            return arrayOfNulls(size)
        }
    }
}
