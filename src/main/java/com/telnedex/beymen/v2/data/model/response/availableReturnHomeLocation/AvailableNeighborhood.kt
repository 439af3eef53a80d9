/*
 * A neighbourhood entry with an id and a name, readable by Gson and kotlinx.serialization and
 * parcelled by hand.
 */
package com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableNeighborhood(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableNeighborhood> = Creator()
    }

    class Creator : Parcelable.Creator<AvailableNeighborhood> {
        override fun createFromParcel(parcel: Parcel): AvailableNeighborhood {
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            return AvailableNeighborhood(id, parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<AvailableNeighborhood>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The nullable id is written as a flag int, 0 for null or 1 followed by the id, and then the
     * name comes. createFromParcel has to read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }
}
