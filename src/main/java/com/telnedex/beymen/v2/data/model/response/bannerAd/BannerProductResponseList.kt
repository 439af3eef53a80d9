/*
 * Describes one product shown inside a banner ad: its id, display texts, images, link, display
 * order and advertiser ids. Gson maps it from JSON, and it can be moved through a Parcel. The two
 * Long fields, productId and displayOrder, go into the parcel as an int flag (0 for null, 1 for
 * present) followed by the long, while the ten strings are written directly. The Parcel
 * constructor reads in exactly the order writeToParcel writes. BannerAdResult embeds these records
 * inline in its own parcel, so reordering fields here also shifts what that class reads.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerProductResponseList(
    @SerializedName("productId")
    val productId: Long? = null,
    @SerializedName("productDisplayName")
    val productDisplayName: String? = null,
    @SerializedName("productPriceText")
    val productPriceText: String? = null,
    @SerializedName("productBadgeName")
    val productBadgeName: String? = null,
    @SerializedName("productFriendlyUri")
    val productFriendlyUri: String? = null,
    @SerializedName("productImageUrl")
    val productImageUrl: String? = null,
    @SerializedName("productBrandName")
    val productBrandName: String? = null,
    @SerializedName("displayOrder")
    val displayOrder: Long? = null,
    @SerializedName("bannerImageUrl")
    val bannerImageUrl: String? = null,
    @SerializedName("bannerLink")
    val bannerLink: String? = null,
    @SerializedName("adId")
    val adId: String? = null,
    @SerializedName("advertiserId")
    val advertiserId: String? = null
) : Parcelable {
    // Nullable longs are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val productId = productId
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: productId 42 writes int 1 then long 42. A null productId writes only int 0,
            // and the constructor then reads no long.
            parcel.writeLong(productId)
        }
        parcel.writeString(productDisplayName)
        parcel.writeString(productPriceText)
        parcel.writeString(productBadgeName)
        parcel.writeString(productFriendlyUri)
        parcel.writeString(productImageUrl)
        parcel.writeString(productBrandName)
        // displayOrder comes after the six product strings, which matches the constructor's second
        // flagged read.
        val displayOrder = displayOrder
        if (displayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(displayOrder)
        }
        parcel.writeString(bannerImageUrl)
        parcel.writeString(bannerLink)
        parcel.writeString(adId)
        parcel.writeString(advertiserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<BannerProductResponseList> {
        override fun createFromParcel(parcel: Parcel): BannerProductResponseList {
            return BannerProductResponseList(parcel)
        }

        override fun newArray(size: Int): Array<BannerProductResponseList?> {
            return arrayOfNulls(size)
        }
    }

}
