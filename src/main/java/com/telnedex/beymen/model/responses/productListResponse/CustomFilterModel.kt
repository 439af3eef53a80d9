/*
 * Holds the product list's filter flags, each a nullable string named as in JSON, plus an optional
 * nested PriceFilter, and carries them across an Android Parcel. writeToParcel writes the six
 * strings, then a 0 or 1 flag, followed on 1 by the PriceFilter's own fields. Creator reads them
 * back in the same order and hands the parcel to PriceFilter.CREATOR at that position, so adding
 * or reordering a field means changing both sides together.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomFilterModel(@SerializedName("DiscountedProductFilterSelected") var discountedProductFilterSelected: String? = null,
                             @SerializedName("ShowDiscountedProductFilter") var showDiscountedProductFilter: String? = null,
                             @SerializedName("TwentyFourHoursFilterSelected") var twentyFourHoursFilterSelected: String? = null,
                             @SerializedName("ShowTwentyFourHoursCargoFilter") var showTwentyFourHoursCargoFilter: String? = null,
                             @SerializedName("ShowStockAvaliableFilter") var showStockAvaliableFilter: String? = null,
                             @SerializedName("StockAvaliableFilterSelected") var stockAvaliableFilterSelected: String? = null,
                             @SerializedName("PriceFilter") var priceFilter:PriceFilter? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomFilterModel> = Creator()
    }

    class Creator : Parcelable.Creator<CustomFilterModel> {
        override fun createFromParcel(parcel: Parcel): CustomFilterModel {
            return CustomFilterModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PriceFilter.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomFilterModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountedProductFilterSelected)
        parcel.writeString(showDiscountedProductFilter)
        parcel.writeString(twentyFourHoursFilterSelected)
        parcel.writeString(showTwentyFourHoursCargoFilter)
        parcel.writeString(showStockAvaliableFilter)
        parcel.writeString(stockAvaliableFilterSelected)
        if (priceFilter == null){
            parcel.writeInt(0)
        }else{
            // priceFilter is a var, so the null check above does not smart-cast it. let works on a
            // captured non-null value, writes the 1 flag, then the nested fields with the same
            // flags.
            priceFilter?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

}
