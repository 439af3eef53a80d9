/*
 * Pairs an optional product, an optional banner and an optional display position, with Gson key
 * names, and passes all three through a Parcel. Each field is written as an int presence flag
 * followed by its data, and the private constructor reads them back in the same order.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MixBannerItem(
    @SerializedName("product")
    val product: Product?,

    @SerializedName("banner")
    val banner: Banner?,

    @SerializedName("displayOrder")
    val displayOrder: Int?

): Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a presence flag
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // A displayOrder of 4 writes 1 then 4; null writes only 0.
        if (displayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayOrder)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MixBannerItem> {
        override fun createFromParcel(parcel: Parcel): MixBannerItem {
            return MixBannerItem(parcel)
        }

        override fun newArray(size: Int): Array<MixBannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
