/*
 * Groups a list of brands under a key, filled by Gson from the JSON fields Key, KeyText and
 * Brands. When parcelled, each Brand is written by its own writeToParcel.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrandResponseModel(

    @SerializedName("Key")
    var key: String? = null,

    @SerializedName("KeyText")
    var keyText: String? = null,

    @SerializedName("Brands")
    var brands: List<Brand>? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel: two strings, then a flag. A 1 flag is followed by a size, and that
     * many brands are built with Brand.CREATOR, so an empty list (flag 1, size 0) comes back
     * empty, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Brand.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(keyText)
        // A leading 0/1 marks whether the list is present, followed by its size and items
        val list = brands
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (brand in list) {
                // Each brand writes its own flag, id, name and url, which Brand's Parcel
                // constructor reads back in sequence.
                brand.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandResponseModel> =
            object : Parcelable.Creator<BrandResponseModel> {
                override fun createFromParcel(parcel: Parcel) = BrandResponseModel(parcel)

                override fun newArray(size: Int) = arrayOfNulls<BrandResponseModel>(size)
            }
    }
}
