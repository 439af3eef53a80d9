/*
 * Holds a recommendation message and a size-icon string from a product-detail response. Gson maps
 * them by key, and the class is also marked for kotlinx serialization. Both fields are nullable
 * and default to null.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Recommendation(
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("ProductReviewSizeIcon")
    val productReviewSizeIcon: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recommendation> = object : Parcelable.Creator<Recommendation> {
            override fun createFromParcel(parcel: Parcel): Recommendation {
                // Reads the two strings in the order writeToParcel wrote them, message first and
                // then productReviewSizeIcon. A null that was written comes back as null.
                return Recommendation(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Recommendation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(productReviewSizeIcon)
    }
}
