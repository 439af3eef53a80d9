/*
 * Holds one node of a category tree mapped from JSON by Gson, with children nested as further
 * CategoryModel instances, and copies it into an Android Parcel by hand. writeToParcel writes the
 * five strings, then each optional field behind a presence flag. Creator.createFromParcel reads
 * that same sequence back and rebuilds the tree recursively. CREATOR is a static field so the
 * platform can find it when unparceling.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CategoryModel(
    @SerializedName("Id")
    var ID: String? = null,

    @SerializedName("DisplayName")
    var displayName: String? = null,

    @SerializedName("DisplayNameHtml")
    var displayNameHtml: String? = null,

    @SerializedName("AppImageUri")
    var imageUrl: String? = null,

    @SerializedName("ApiUrl")
    var apiUrl: String? = null,

    @SerializedName("Children")
    var subCategoryList: ArrayList<CategoryModel>? = null,

    @SerializedName("Styles")
    var styles: StyleInfo? = null,

    @SerializedName("UrlType")
    var urlType: Long? = null
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly; adding or moving
     * a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ID)
        parcel.writeString(displayName)
        parcel.writeString(displayNameHtml)
        parcel.writeString(imageUrl)
        parcel.writeString(apiUrl)
        // Nullable values are prefixed with a presence flag (1 = present, 0 = null)
        subCategoryList?.let {
            parcel.writeInt(1)
            // The size goes before the children so the reader knows how many to read, and each
            // child uses this same layout; two leaf children write 1, 2, then two full records.
            parcel.writeInt(it.size)
            it.forEach { category -> category.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
        styles?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        urlType?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            val id = parcel.readString()
            val displayName = parcel.readString()
            val displayNameHtml = parcel.readString()
            val imageUrl = parcel.readString()
            val apiUrl = parcel.readString()
            // Flag 0 restores null, while an empty list was written as flag 1 and size 0, so it
            // comes back empty rather than null.
            val subCategoryList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CategoryModel>(size)
                repeat(size) { list.add(CREATOR.createFromParcel(parcel)) }
                list
            }
            // This must read exactly what StyleInfo's own writeToParcel wrote, or urlType is read
            // from the wrong position.
            val styles = if (parcel.readInt() == 0) null else parcelableCreator<StyleInfo>().createFromParcel(parcel)
            val urlType = if (parcel.readInt() == 0) null else parcel.readLong()
            return CategoryModel(id, displayName, displayNameHtml, imageUrl, apiUrl, subCategoryList, styles, urlType)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryModel> = Creator()
    }
}
