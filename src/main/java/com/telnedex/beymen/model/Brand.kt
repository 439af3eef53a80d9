/*
 * Holds one brand entry that Gson fills from the JSON fields BrandId, BrandName and ApiUrl, and
 * lets it travel through a Parcel. The Parcel constructor must read in exactly the order
 * writeToParcel writes: presence flag, optional id, name, url.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Brand(

    @SerializedName("BrandId")
    var brandId: Long? = null,

    @SerializedName("BrandName")
    var brandName: String? = null,

    @SerializedName("ApiUrl")
    var apiUrl: String? = null
) : Parcelable {


    /**
     * Reads back in writeToParcel's order. A 0 flag means no long was written, so the id stays
     * null and the next read is the name.
     */
    constructor(parcel: Parcel) : this(
        brandId = if (parcel.readInt() == 0) null else parcel.readLong(),
        brandName = parcel.readString(),
        apiUrl = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the id is present
        val id = brandId
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(brandName)
        dest.writeString(apiUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel) = Brand(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Brand>(size)
        }
    }
}
