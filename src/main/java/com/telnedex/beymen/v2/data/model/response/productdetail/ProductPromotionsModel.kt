/*
 * Holds one promotion attached to a product, with its price, texts, display flags and time texts.
 * Gson reads it from JSON under either the capitalized or the camelCase key of each field, and
 * kotlinx.serialization can also handle it. For Android it is a Parcelable: writeToParcel writes
 * the fields in a fixed order and Creator.createFromParcel reads them back in that same order by
 * position, so both must change together.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so a key absent from the payload leaves 0, 0.0, false or null.
 */
@Serializable
data class ProductPromotionsModel(
    @SerializedName(value = "ProductId", alternate = ["productId"])
    val productId: Int = 0,
    @SerializedName(value = "CampaignId", alternate = ["campaignId"])
    val campaignId: Int = 0,
    @SerializedName(value = "PromotedPrice", alternate = ["promotedPrice"])
    val promotedPrice: Double = 0.0,
    @SerializedName(value = "CampaignDesc", alternate = ["campaignDesc"])
    val campaignDesc: String? = null,
    @SerializedName(value = "CampaignTitle", alternate = ["campaignTitle"])
    val campaignTitle: String? = null,
    @SerializedName(value = "PromotedPriceText", alternate = ["promotedPriceText"])
    val promotedPriceText: String? = null,
    @SerializedName(value = "ShowPrice", alternate = ["showPrice"])
    val showPrice: Boolean = false,
    @SerializedName(value = "ShowOnWeb", alternate = ["showOnWeb"])
    val showOnWeb: Boolean = false,
    @SerializedName(value = "ShowOnMobile", alternate = ["showOnMobile"])
    val showOnMobile: Boolean = false,
    @SerializedName(value = "ShowOnApp", alternate = ["showOnApp"])
    val showOnApp: Boolean = false,
    @SerializedName(value = "FullDescription", alternate = ["fullDescription"])
    val fullDescription: String? = null,
    @SerializedName(value = "DetailedDescription", alternate = ["detailedDescription"])
    val detailedDescription: String? = null,
    @SerializedName(value = "StartTimeText", alternate = ["startTimeText"])
    val startTimeText: String? = null,
    @SerializedName(value = "EndTimeText", alternate = ["endTimeText"])
    val endTimeText: String? = null,
    @SerializedName(value = "CategoryUrl", alternate = ["categoryUrl"])
    val categoryUrl: String? = null

) : Parcelable {

    // Writes all fifteen fields; the order here is the wire format that createFromParcel depends
    // on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(campaignId)
        parcel.writeDouble(promotedPrice)
        // A null string is written as null and read back as null, so the nullable texts survive
        // the round trip.
        parcel.writeString(campaignDesc)
        parcel.writeString(campaignTitle)
        parcel.writeString(promotedPriceText)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (showPrice) 1 else 0)
        parcel.writeInt(if (showOnWeb) 1 else 0)
        parcel.writeInt(if (showOnMobile) 1 else 0)
        parcel.writeInt(if (showOnApp) 1 else 0)
        parcel.writeString(fullDescription)
        parcel.writeString(detailedDescription)
        parcel.writeString(startTimeText)
        parcel.writeString(endTimeText)
        parcel.writeString(categoryUrl)
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProductPromotionsModel> {
        override fun createFromParcel(parcel: Parcel): ProductPromotionsModel {
            // Arguments are positional. Swapping the two leading readInt calls would still compile
            // but silently exchange productId and campaignId. Each flag becomes true for any
            // nonzero int.
            return ProductPromotionsModel(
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
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework fills
         * later.
         */
        override fun newArray(size: Int): Array<ProductPromotionsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPromotionsModel> = Creator()
    }
}
