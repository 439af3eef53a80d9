/*
 * Holds one promotion entry from a product detail response and makes it Parcelable so it can be
 * passed between Android components, with defaults that let every field be absent. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * reordering a field in only one of the two shifts every later read. Booleans travel as ints.
 * CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package com.telnedex.beymen.model.responses.productDetail

import android.os.Parcel
import android.os.Parcelable

data class ProductPromotionsModel(val ProductId:Int = 0,
val CampaignId:Int = 0,
val PromotedPrice:Double = 0.0,
val CampaignDesc:String? = null,
val CampaignTitle:String? = null,
val PromotedPriceText:String? = null,
val ShowPrice:Boolean = false,
val ShowOnWeb:Boolean = false,
val ShowOnMobile:Boolean = false,
val ShowOnApp:Boolean = false,
val FullDescription:String? = null,
val DetailedDescription:String? = null,
val StartTimeText:String? = null,
val EndTimeText:String? = null,
val CategoryUrl:String? = null
) : Parcelable{
    /**
     * Mirrors writeToParcel's layout: two ints, a double, three strings, four flag ints, then five
     * strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Nullable strings need no presence marker because Parcel's writeString accepts null and
     * readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ProductId)
        parcel.writeInt(CampaignId)
        parcel.writeDouble(PromotedPrice)
        parcel.writeString(CampaignDesc)
        parcel.writeString(CampaignTitle)
        parcel.writeString(PromotedPriceText)
        // Flags are written as 1 or 0 and read back as "nonzero means true", e.g. ShowPrice false
        // writes 0, and 0 != 0 gives false.
        parcel.writeInt(if (ShowPrice) 1 else 0)
        parcel.writeInt(if (ShowOnWeb) 1 else 0)
        parcel.writeInt(if (ShowOnMobile) 1 else 0)
        parcel.writeInt(if (ShowOnApp) 1 else 0)
        parcel.writeString(FullDescription)
        parcel.writeString(DetailedDescription)
        parcel.writeString(StartTimeText)
        parcel.writeString(EndTimeText)
        parcel.writeString(CategoryUrl)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPromotionsModel> {
        override fun createFromParcel(parcel: Parcel): ProductPromotionsModel {
            return ProductPromotionsModel(parcel)
        }

        /**
         * Used by the platform to allocate typed arrays that it then fills element by element.
         */
        override fun newArray(size: Int): Array<ProductPromotionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
