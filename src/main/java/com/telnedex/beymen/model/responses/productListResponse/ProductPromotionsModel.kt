/*
 * Holds one promotion entry of a product-list response, filled from JSON by Gson through the
 * SerializedName keys, and made Parcelable so it can travel in a Bundle or Intent. writeToParcel
 * emits every field in one fixed order, and the private Parcel constructor reads them back in that
 * same order. CREATOR is the entry point Android calls to rebuild instances. Any field added,
 * removed or reordered must change both sides together, or later reads pick up the wrong values.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPromotionsModel(
    @SerializedName("productId") val productId: Int = 0,
    @SerializedName("storeId") val storeId: Int = 0,
    @SerializedName("campaignId") val campaignId: Int = 0,
    @SerializedName("promotedPrice") val promotedPrice: Double = 0.0,
    @SerializedName("campaignDesc") val campaignDesc: String?,
    @SerializedName("campaignTitle") val campaignTitle: String?,
    @SerializedName("promotedPriceText") val promotedPriceText: String?,
    @SerializedName("showPrice") val showPrice: Boolean = false,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("createDate") val createDate: String?,
    @SerializedName("updateDate") val updateDate: String?,
    @SerializedName("showOnWeb") val showOnWeb: Boolean = false,
    @SerializedName("showOnMobile") val showOnMobile: Boolean = false,
    @SerializedName("showOnApp") val showOnApp: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(storeId)
        parcel.writeInt(campaignId)
        parcel.writeDouble(promotedPrice)
        parcel.writeString(campaignDesc)
        parcel.writeString(campaignTitle)
        parcel.writeString(promotedPriceText)
        // Booleans go out as ints, 1 for true and 0 for false, and are read back with != 0.
        parcel.writeInt(if(showPrice) 1 else 0)
        parcel.writeInt(if(active) 1 else 0)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeInt(if(showOnWeb) 1 else 0)
        parcel.writeInt(if(showOnMobile) 1 else 0)
        parcel.writeInt(if(showOnApp) 1 else 0)
    }

    /**
     * Nullable strings need no presence flag here because writeString and readString carry null
     * themselves.
     */
    private constructor(parcel: Parcel) : this(
        productId = parcel.readInt(),
        storeId = parcel.readInt(),
        campaignId = parcel.readInt(),
        promotedPrice = parcel.readDouble(),
        campaignDesc = parcel.readString(),
        campaignTitle = parcel.readString(),
        promotedPriceText = parcel.readString(),
        showPrice = parcel.readInt() != 0,
        active = parcel.readInt() != 0,
        createDate = parcel.readString(),
        updateDate = parcel.readString(),
        showOnWeb = parcel.readInt() != 0,
        showOnMobile = parcel.readInt() != 0,
        showOnApp = parcel.readInt() != 0
    )

    companion object CREATOR : Parcelable.Creator<ProductPromotionsModel> {
        override fun createFromParcel(parcel: Parcel): ProductPromotionsModel {
            return ProductPromotionsModel(parcel)
        }

        // Gives a null-filled array of the requested length for typed array unparceling.
        override fun newArray(size: Int): Array<ProductPromotionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
