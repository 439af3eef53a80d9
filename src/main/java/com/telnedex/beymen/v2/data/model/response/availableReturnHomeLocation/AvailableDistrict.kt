/*
 * Holds a district with its neighborhoods and uses the same Parcel layout as AvailableCity, with
 * neighborhoods in place of districts, so a city's whole tree is flattened into one parcel. Any
 * field added here needs matching writes and reads in the same position.
 */
package com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableDistrict(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("neighborhoods")
    val neighborhoods: List<AvailableNeighborhood>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableDistrict> = Creator()
    }

    class Creator : Parcelable.Creator<AvailableDistrict> {
        override fun createFromParcel(parcel: Parcel): AvailableDistrict {
            // Reads the presence flag first; for example, a stored id of 7 arrives as 1 then 7.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            var neighborhoods: ArrayList<AvailableNeighborhood>? = null
            // A non-zero marker means the list is present, followed by its size and items
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<AvailableNeighborhood>(size)
                var i = 0
                while (i != size) {
                    // Delegates to AvailableNeighborhood's CREATOR, which must consume exactly
                    // what that class's writeToParcel produces, or later items misalign.
                    list.add(AvailableNeighborhood.CREATOR.createFromParcel(parcel))
                    i++
                }
                neighborhoods = list
            }
            return AvailableDistrict(id, name, neighborhoods)
        }

        override fun newArray(size: Int) = arrayOfNulls<AvailableDistrict>(size)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so the reader skips the value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (neighborhoods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(neighborhoods.size)
            for (neighborhood in neighborhoods) {
                neighborhood.writeToParcel(parcel, flags)
            }
        }
    }
}
