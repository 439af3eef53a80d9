/*
 * Describes a product's retail equivalent, with a URL and an availability flag that may be
 * unknown. Gson maps both by key, and the class is also marked for kotlinx serialization. A Parcel
 * has no nullable boolean, so writeToParcel and CREATOR share an int encoding that keeps null
 * apart from false.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RetailEquivalentProduct(
    @SerializedName("ProductUrl")
    val productUrl: String? = null,
    @SerializedName("IsAvailable")
    val isAvailable: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailEquivalentProduct> =
            object : Parcelable.Creator<RetailEquivalentProduct> {
                override fun createFromParcel(parcel: Parcel): RetailEquivalentProduct {
                    // The second int is read only when the presence flag is nonzero, matching the
                    // writer: null is the single int 0, true is 1,1 and false is 1,0.
                    return RetailEquivalentProduct(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<RetailEquivalentProduct?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productUrl)
        // Presence flag first, then the boolean value as an int
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
    }
}
