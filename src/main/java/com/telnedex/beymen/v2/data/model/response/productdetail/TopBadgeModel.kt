/*
 * Holds a product-detail badge that is read from JSON and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must read and write fields in the same
 * order: two strings, then a list-presence flag, the list size and the ints. Changing one side
 * without the other corrupts every later read.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson accepts either the capitalised or the camel-case key for each field, while
 * kotlinx.serialization uses the property names.
 */
@Serializable()
data class TopBadgeModel(
    @SerializedName(
        value = "BadgeType", alternate = ["badgeType"]
    )
    val badgeType: String? = null,

    @SerializedName(
        value = "BadgeDisplayName", alternate = ["badgeDisplayName"]
    )
    val badgeDisplayName: String? = null,

    @SerializedName(
        value = "VariantIds", alternate = ["variantIds"]
    )
    val variantIds: List<Int>? = null

) : Parcelable
{
    // Returns 0 because only strings and ints are written, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeType)
        parcel.writeString(badgeDisplayName)
        // Presence flag, then size and elements, so that a null list survives the round trip
        if (variantIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variantIds.size)
            for (variantId in variantIds) {
                parcel.writeInt(variantId)
            }
        }
    }

    class Creator : Parcelable.Creator<TopBadgeModel> {
        override fun createFromParcel(parcel: Parcel): TopBadgeModel {

            val badgeType = parcel.readString()
            val badgeDisplayName = parcel.readString()
            // A zero flag restores null, so an empty list (flag 1, size 0) stays distinct from a
            // missing one.
            val variantIds: ArrayList<Int>?

            if (parcel.readInt() == 0) {
                variantIds = null
            } else {
                val size = parcel.readInt()
                variantIds = ArrayList(size)
                for (i in 0 until size) {
                    variantIds.add(parcel.readInt())
                }
            }

            return TopBadgeModel(
                badgeType = badgeType,
                badgeDisplayName = badgeDisplayName,
                variantIds = variantIds,
            )
        }

        override fun newArray(size: Int): Array<TopBadgeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopBadgeModel> = Creator()
    }
}
