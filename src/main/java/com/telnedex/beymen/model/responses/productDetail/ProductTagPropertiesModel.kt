/*
 * Holds a product tag's title, description and link, each optional, and lets Android pass it
 * between components in a Parcel. writeToParcel and the Parcel constructor must keep the same
 * three-string order.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class ProductTagPropertiesModel(
    val Title: String? = null,
    val Description: String? = null,
    val Link: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * A null field is written as a null string, so readString gives back null for it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(Title)
        writeString(Description)
        writeString(Link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTagPropertiesModel> = object : Parcelable.Creator<ProductTagPropertiesModel> {
            override fun createFromParcel(source: Parcel): ProductTagPropertiesModel = ProductTagPropertiesModel(source)
            override fun newArray(size: Int): Array<ProductTagPropertiesModel?> = arrayOfNulls(size)
        }
    }
}
