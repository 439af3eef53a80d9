/*
 * Carries a maximum quantity, the list of selectable quantities and a stock text through a Parcel.
 * writeToParcel writes the values in the same order that the Parcel constructor reads them back.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class QuantityData(
    var MaxQuantity: Int = 0,
    var QuantityList: List<Int>,
    var StockInfo: String
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        // The list is stored as its size followed by each element
        source.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(source.readInt()) } } },
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(MaxQuantity)
        // The size goes first so that the constructor knows how many ints to read and can size its
        // list; a list of 3, 5 is written as 2, 3, 5.
        writeInt(QuantityList.size)
        for (quantity in QuantityList) {
            writeInt(quantity)
        }
        // StockInfo is non-null, so the constructor's non-null assertion holds for any parcel
        // written here.
        writeString(StockInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuantityData> = object : Parcelable.Creator<QuantityData> {
            override fun createFromParcel(source: Parcel): QuantityData = QuantityData(source)
            override fun newArray(size: Int): Array<QuantityData?> = arrayOfNulls(size)
        }
    }
}
