/*
 * A product that comes with a banner ad, parcelled by hand. Its id and price are nullable doubles.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id")
    val id: Double? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("brandName")
    val brandName: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("price")
    val price: Double? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. readValue with the safe cast keeps
     * a null id or price null, and any non-Double value also becomes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(displayName)
        parcel.writeString(brandName)
        parcel.writeString(imageUrl)
        parcel.writeValue(price)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android finds the Parcelable creator as a static
     * field of Product.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product = Product(parcel)

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
