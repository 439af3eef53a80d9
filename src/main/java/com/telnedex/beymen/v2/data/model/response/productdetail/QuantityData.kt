/*
 * Holds a product's quantity details from a product-detail response, with Gson filling the fields
 * from the MaxQuantity, QuantityList and StockInfo keys. The Parcelable code lets the object be
 * passed between Android components, and writeToParcel and CREATOR must use the same field order
 * because a Parcel stores no field names.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuantityData(
    @SerializedName("MaxQuantity")
    val maxQuantity: Int = 0,
    @SerializedName("QuantityList")
    val quantityList: List<Int>,
    @SerializedName("StockInfo")
    val stockInfo: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuantityData> = object : Parcelable.Creator<QuantityData> {
            override fun createFromParcel(parcel: Parcel): QuantityData {
                // Reads fields in the order they were written: maxQuantity, then a count, then
                // that many ints, then stockInfo. A null string read back becomes an empty one.
                return QuantityData(
                    parcel.readInt(),
                    mutableListOf<Int>().apply {
                        (0 until parcel.readInt()).forEach {
                            add(parcel.readInt())
                        }
                    },
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<QuantityData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxQuantity)
        // The size goes ahead of the elements so the reader knows how many ints to take; for [1,
        // 2, 3] the parcel gets 3, 1, 2, 3.
        parcel.writeInt(quantityList.size)
        quantityList.forEach { parcel.writeInt(it) }
        parcel.writeString(stockInfo)
    }
}
