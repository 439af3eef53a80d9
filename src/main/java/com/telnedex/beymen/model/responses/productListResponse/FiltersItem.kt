/*
 * Pairs a filter attribute with its option list; Gson fills it from JSON and it moves between
 * Android components as a Parcelable. writeToParcel writes a presence flag for each field and
 * hands the nested Attribute and AttributeOptionListItem objects to their own writeToParcel.
 * CREATOR reads them back through their own CREATORs in the same order. Any change to either
 * nested class's parcel layout shifts every later read here.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so two instances with equal fields are still unequal
 * and hash differently.
 */
class FiltersItem(
    @SerializedName("Attribute")
    var attribute: Attribute? = null,

    @SerializedName("AttributeOptionList")
    var attributeOptionList: List<AttributeOptionListItem>? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each value is wrapped in quotes, so a null attribute prints as 'null' and the list prints
     * through its own toString.
     */
    override fun toString(): String {
        return "FiltersItem{" +
                "attribute = '$attribute'," +
                "attributeOptionList = '$attributeOptionList'" +
                "}"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val attribute = this.attribute
        if (attribute == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The presence flag is written here, not by Attribute, so the reader has to check the
            // flag before it calls Attribute.CREATOR.
            attribute.writeToParcel(out, flags)
        }
        val attributeOptionList = this.attributeOptionList
        if (attributeOptionList == null) {
            out.writeInt(0)
        } else {
            // presence flag, then the size, then each item
            out.writeInt(1)
            out.writeInt(attributeOptionList.size)
            // Each item writes only its own fields, so the reader relies on the size written just
            // before to know how many items to read.
            attributeOptionList.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltersItem> = object : Parcelable.Creator<FiltersItem> {
            override fun createFromParcel(parcel: Parcel): FiltersItem {
                return FiltersItem(
                    if (parcel.readInt() == 0) null else Attribute.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // Reached only after a non-zero flag. A null list written as a single 0
                        // therefore never reads a count.
                        val size = parcel.readInt()
                        ArrayList<AttributeOptionListItem>(size).apply {
                            repeat(size) { add(AttributeOptionListItem.CREATOR.createFromParcel(parcel)) }
                        }
                    })
            }

            override fun newArray(size: Int): Array<out FiltersItem?> = arrayOfNulls(size)
        }
    }
}
