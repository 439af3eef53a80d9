/*
 * Wraps a registration user model under the Main JSON key. It passes that model through Parcels by
 * delegating to the model's own Parcelable code.
 */
package com.telnedex.beymen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterRequestMain(
        @SerializedName("Main") var main: RequestRegisterUserModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(main, flags)
    }
    companion object CREATOR : Parcelable.Creator<RegisterRequestMain> {
        override fun createFromParcel(parcel: Parcel): RegisterRequestMain {
            // The single field is read back as it was written, using this class's class loader to
            // resolve the nested type. A null main written by writeParcelable comes back as null.
            return RegisterRequestMain(parcel.readParcelable<RequestRegisterUserModel>(RegisterRequestMain::class.java.classLoader))
        }
        override fun newArray(size: Int): Array<RegisterRequestMain?> {
            return arrayOfNulls(size)
        }
    }
}
