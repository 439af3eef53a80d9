/*
 * A badge record with Gson JSON names, also marked for kotlinx serialization, that can travel
 * through an Android Parcel. A Parcel stores no field names, so writeToParcel and Creator must use
 * the same order: name, code, a presence flag with priority, then the two colour strings.
 */
package com.telnedex.beymen.model.responses.productListResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CustomBadge (@SerializedName("Name") val name: String? = null,
                        @SerializedName("Code") val code: String? = null,
                        @SerializedName("Priority") val priority: Int? = null,
                        @SerializedName("BackgroundColor") var backgroundColor: String? = null,
                        @SerializedName("TextColor") var textColor: String? = null):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomBadge> = Creator()
    }

    class Creator : Parcelable.Creator<CustomBadge> {
        override fun createFromParcel(parcel: Parcel): CustomBadge {
            // The first readInt is the presence flag written by writeToParcel. A priority of 5
            // arrives as 1 then 5 and yields 5. A null priority arrives as a lone 0, and no second
            // int is read.
            return CustomBadge(parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                    ,parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CustomBadge?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        if (priority == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeString(backgroundColor)
        dest.writeString(textColor)
    }
}
