/*
 * Carries the result of a customer validation check, two flags and three optional contact strings,
 * as a Parcelable so it can pass between Android components.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcel
import android.os.Parcelable

data class CustomerValidateResponse(
    val RedirectToLoginPage: Boolean,
    val ShowCaptcha: Boolean,
    val MdmEmail: String? = null,
    val Phone: String? = null,
    val Email: String? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, so changing one side alone shifts
     * every later field; any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (RedirectToLoginPage) 1 else 0)
        parcel.writeInt(if (ShowCaptcha) 1 else 0)
        parcel.writeString(MdmEmail)
        parcel.writeString(Phone)
        parcel.writeString(Email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerValidateResponse> {
        override fun createFromParcel(parcel: Parcel): CustomerValidateResponse {
            return CustomerValidateResponse(parcel)
        }

        override fun newArray(size: Int): Array<CustomerValidateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
