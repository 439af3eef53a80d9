package com.telnedex.beymen.v2.data.model.response.homepage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import com.telnedex.beymen.model.CityModel as CityObj

@Parcelize
data class CityModel(
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?

) : Parcelable {

    /**
     * A null id becomes the string "null" through toString(), not an empty or null value.
     */
    fun toCityModel(): CityObj {
        return CityObj(text = name, value = id.toString())
    }
}
