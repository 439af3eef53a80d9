/*
 * Product image list that is parcelled by hand, each entry holding a size code and an image URL.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.ImageSizeCodesAndUrlModel

data class Image(
    @SerializedName("Images")
    val images: List<ImageSizeCodesAndUrlModel>? = null
) : Parcelable {
    override fun describeContents() = 0

    // A leading 0 marks a null list, 1 a present one followed by its size and size code/url pairs
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (images == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            images.forEach {
                dest.writeString(it.sizeCode)
                dest.writeString(it.imageUrl)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            // Reads in the order written: the flag, then the count, then each size code before its
            // URL. Kotlin evaluates the two readString calls left to right, so each lands in the
            // matching constructor slot. Example: a list of 2 entries is written as 1, 2, code,
            // url, code, url.
            override fun createFromParcel(source: Parcel): Image = Image(
                if (source.readInt() == 0) null else
                    List(source.readInt()) { ImageSizeCodesAndUrlModel(source.readString(), source.readString()) }
            )

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
