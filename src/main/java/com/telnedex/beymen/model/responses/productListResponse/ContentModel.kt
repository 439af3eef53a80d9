/*
 * Wraps a single nullable Body string from a product-list response, parsed by Gson, and parcels it
 * as one writeString that the Parcel constructor reads back.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentModel(@SerializedName("Body")                    
val body: String? = null) : Parcelable {                           
    constructor(source: Parcel) : this(
        source.readString()                  
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentModel> = object : Parcelable.Creator<ContentModel> {
            override fun createFromParcel(source: Parcel): ContentModel = ContentModel(source)
            override fun newArray(size: Int): Array<ContentModel?> = arrayOfNulls(size)
        }
    }
}
