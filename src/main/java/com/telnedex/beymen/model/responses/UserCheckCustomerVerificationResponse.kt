/*
 * Holds a user's email and phone verification result and passes it between Android components as a
 * Parcelable, written field by field and read back by CREATOR.
 */
package com.telnedex.beymen.model.responses

import android.os.Parcel
import android.os.Parcelable

data class UserCheckCustomerVerificationResponse (
    val IsEmailVerified: Boolean,
    val IsPhoneVerified: Boolean,
    val Phone: String? = null,
    var Email: String? = null,
    var OneCardImagesNotVerifiedUrlMobile: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, because createFromParcel reads
        // them back by comparing with 0.
        parcel.writeInt(if (IsEmailVerified) 1 else 0)
        parcel.writeInt(if (IsPhoneVerified) 1 else 0)
        parcel.writeString(Phone)
        parcel.writeString(Email)
        parcel.writeString(OneCardImagesNotVerifiedUrlMobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCheckCustomerVerificationResponse> {
        override fun createFromParcel(parcel: Parcel): UserCheckCustomerVerificationResponse {
            // Reads in the order writeToParcel wrote (email flag, phone flag, Phone, Email, then
            // the URL), so reordering either side swaps values.
            return UserCheckCustomerVerificationResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserCheckCustomerVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
