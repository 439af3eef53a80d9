/*
 * Carries one selectable option of a product-list filter attribute, as decoded by Gson, and
 * parcels it for passing between Android components. Unlike Attribute it is not a data class, so
 * two instances are equal only if they are the same object. The Parcel constructor reads back
 * exactly the sequence writeToParcel produces: valueText, value, flagged id, flagged isChecked,
 * filterMessage, flagged isDisabled. Strings go straight through writeString, so a null string
 * needs no flag.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AttributeOptionListItem(@SerializedName("ValueText") var valueText: String? = null,
                              @SerializedName("Value") var value: String? = null,
                              @SerializedName("Id") var id: Int? = null,
                              @SerializedName("IsChecked") var isChecked: Boolean? = null,
                              @SerializedName("FilterMessage") var filterMessage: String? = null,
                              @SerializedName("IsDisabled") var isDisabled: Boolean? = null) :
    Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun toString(): String{
        return "AttributeOptionListItem{" +
                "valueText = '" + valueText + '\'' +
                ",value = '" + value + '\'' +
                ",id = '" + id + '\'' +
                ",isChecked = '" + isChecked + '\'' +
                "}"
    }

    /**
     * An item with id = 3, isChecked = true and isDisabled = null writes two strings, then ints
     * 1,3 and 1,1, then filterMessage, then a final 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeString(valueText)
        writeString(value)
        // Local copies let each null check smart-cast the var property.
        val id = id
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        val isChecked = isChecked
        if (isChecked == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isChecked) 1 else 0)
        }
        writeString(filterMessage)
        val isDisabled = isDisabled
        if (isDisabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isDisabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeOptionListItem> = object : Parcelable.Creator<AttributeOptionListItem> {
            override fun createFromParcel(source: Parcel): AttributeOptionListItem = AttributeOptionListItem(source)
            // newArray hands back an array of nulls that the framework fills one element at a
            // time.
            override fun newArray(size: Int): Array<AttributeOptionListItem?> = arrayOfNulls(size)
        }
    }
}
