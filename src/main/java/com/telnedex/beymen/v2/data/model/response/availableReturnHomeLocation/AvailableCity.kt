/*
 * Holds a city and its districts, mapped from JSON field names and sent between Android components
 * as a Parcelable. writeToParcel and the Creator must use the same order: id flag and id, then
 * name, then list flag, size and each district as AvailableDistrict encodes it.
 */
package com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableCity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("districts")
    val districts: List<AvailableDistrict>? = null
) : Parcelable {
    companion object {
        /**
         * Static, so the Android framework can find CREATOR when it rebuilds the object from a
         * parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCity> = Creator()
    }

    class Creator : Parcelable.Creator<AvailableCity> {
        override fun createFromParcel(parcel: Parcel): AvailableCity {
            // A zero flag means the id was null; any other flag is followed by the id value.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            var districts: ArrayList<AvailableDistrict>? = null
            // A non-zero marker means the list is present, followed by its size and items
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<AvailableDistrict>(size)
                var i = 0
                while (i != size) {
                    // Each district reads its own fields in place, so the parcel position advances
                    // past it for the next item.
                    list.add(AvailableDistrict.CREATOR.createFromParcel(parcel))
                    i++
                }
                districts = list
            }
            return AvailableCity(id, name, districts)
        }

        override fun newArray(size: Int) = arrayOfNulls<AvailableCity>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader can tell
        // them apart.
        if (districts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(districts.size)
            for (district in districts) {
                district.writeToParcel(parcel, flags)
            }
        }
    }
}
