/*
 * Maps a JSON ImageList array to a list of ImageModel items and makes it Parcelable. writeToParcel
 * and the CREATOR must stay in step, because a Parcel has no field names. The CREATOR reads back
 * exactly the ints and image records that writeToParcel wrote, in the same order.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageListModel(
        @SerializedName("ImageList")
        var imageList: ArrayList<ImageModel>?=null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 a present one followed by its size and items
        val imageList = imageList
        if (imageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageList.size)
            for (image in imageList) {
                // Each image writes its own fields inline with no class header, so the reader must
                // call ImageModel's creator directly.
                image.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageListModel> {
        override fun createFromParcel(parcel: Parcel): ImageListModel {
            val list: ArrayList<ImageModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    // Each pass reads one full image record, so a stored size of 3 reads three
                    // records.
                    list.add(ImageModel.CREATOR.createFromParcel(parcel))
                }
            }
            return ImageListModel(list)
        }

        override fun newArray(size: Int): Array<ImageListModel?> {
            return arrayOfNulls(size)
        }
    }
}
