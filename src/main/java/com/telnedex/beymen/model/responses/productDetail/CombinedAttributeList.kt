/*
 * Groups one attribute's display name, code, display type and order with its list of
 * ProductAttributes, which Gson fills through the SerializedName keys, and copies the whole tree
 * into and out of a Parcel. writeToParcel writes the three strings, then a marked order, then a
 * marked list whose items write themselves. createFromParcel mirrors that sequence and rebuilds
 * each item through the ProductAttributes creator, so these methods and the item's own parcel
 * format must stay in step.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CombinedAttributeList(
    @SerializedName("AttributeDisplayName")
    var attributeDisplayName: String? = null,
    @SerializedName("AttributeCode")
    var attributeCode: String? = null,
    @SerializedName("DisplayTypeCode")
    var displayTypeCode: String?= null,
    @SerializedName("AttributeDisplayOrder")
    var attributeDisplayOrder: Int? = null,
    @SerializedName("ProductAttributes")
    var productAttributes: List<ProductAttributes>? = null
):Parcelable
{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CombinedAttributeList> = object : Parcelable.Creator<CombinedAttributeList> {
            override fun createFromParcel(source: Parcel): CombinedAttributeList = CombinedAttributeList(
                source.readString(),
                source.readString(),
                source.readString(),
                // Nullable values are preceded by a 0 (null) or 1 (present) marker
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<ProductAttributes>(size).apply {
                        // Each item must consume exactly the bytes its own writeToParcel produced,
                        // or the next read starts mid-item.
                        repeat(size) { add(parcelableCreator<ProductAttributes>().createFromParcel(source)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<CombinedAttributeList?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(attributeDisplayName)
        writeString(attributeCode)
        writeString(displayTypeCode)
        // Copying the var into a local lets the null check smart-cast it, since a mutable property
        // can't be smart-cast.
        val displayOrder = attributeDisplayOrder
        if (displayOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(displayOrder)
        }
        val attributes = productAttributes
        if (attributes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(attributes.size)
            attributes.forEach { it.writeToParcel(this, flags) }
        }
    }
    override fun describeContents() = 0
}
