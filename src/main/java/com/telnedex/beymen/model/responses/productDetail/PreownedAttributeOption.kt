/*
 * Models one selectable attribute option of a pre-owned product and parcels it by hand. Its three
 * nullable numeric and Boolean fields each go in as a flag followed by a value, and its two
 * strings are written as-is. Because the reader decides from each flag whether a value follows,
 * the write and read sequences have to stay in lockstep.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so an instance can be built with only some fields supplied.
 */
data class PreownedAttributeOption(
    val AttributeOptionId: Int? = null,
    val AttributeOptionCode: String? = null,
    val ValueText: String? = null,
    val OptionDisplayOrder: Int? = null,
    val IsSelected: Boolean? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (AttributeOptionId == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(AttributeOptionId)
        }
        writeString(AttributeOptionCode)
        writeString(ValueText)
        if (OptionDisplayOrder == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(OptionDisplayOrder)
        }
        if (IsSelected == null)
            writeInt(0)
        else {
            writeInt(1)
            // IsSelected true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            writeInt(if (IsSelected) 1 else 0)
        }
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreownedAttributeOption> = Creator()
    }

    class Creator : Parcelable.Creator<PreownedAttributeOption> {
        /**
         * Reads run AttributeOptionId, the two strings, OptionDisplayOrder, then IsSelected,
         * matching writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) { PreownedAttributeOption(
            AttributeOptionId =
                if (readInt() == 0) null
                else readInt(),
            AttributeOptionCode = readString(),
            ValueText = readString(),
            OptionDisplayOrder =
                if (readInt() == 0) null
                else readInt(),
            IsSelected =
                if (readInt() == 0) null
                else readInt() != 0
        ) }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill when
         * unparceling arrays.
         */
        override fun newArray(size: Int): Array<PreownedAttributeOption?> = arrayOfNulls(size)
    }
}
