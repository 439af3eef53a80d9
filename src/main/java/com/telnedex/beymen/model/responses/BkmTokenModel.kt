/*
 * Holds an id, path and token read from JSON keys of the same names. It implements Parcelable by
 * hand so the object can travel in an Intent or Bundle.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BkmTokenModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("token")
    var token: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The write order must match the three readString calls in createFromParcel, or the values
        // land in the wrong fields.
        writeString(id)
        writeString(path)
        writeString(token)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by name when rebuilding
         * instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BkmTokenModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                BkmTokenModel(
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BkmTokenModel?>(size)
        }
    }
}
