/*
 * Describes which OTP flow a screen runs and how many code digits it expects, as a Parcelable
 * value that can travel in navigation arguments or saved state. Flows with no extra data are
 * singleton objects serialized by @Parcelize. The three data classes carry their own digit count
 * and payload and write themselves by hand. Each of them writes fields in a fixed order, with an
 * int flag of 0 or 1 before each nullable non-string value, and its Parcel constructor reads back
 * in that exact order.
 */
package com.telnedex.beymen.v2.presentation.otp.util

import android.os.Parcel
import android.os.Parcelable
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.request.OneCardUsePointsRequest
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * digitCount is open so the data-class subtypes can take it as a constructor parameter; the
 * objects fix it at 6, except ImfOtp at 4.
 */
sealed class OtpPageType(open val digitCount: Int) : Parcelable {

    @Parcelize
    object SignUp : OtpPageType(digitCount = 6)

    @Parcelize
    object DeleteAccount : OtpPageType(digitCount = 6)

    @Parcelize
    object CustomerVerification : OtpPageType(digitCount = 6)

    @Parcelize
    object OrderTracking : OtpPageType(digitCount = 6)

    @Parcelize
    object UpdateMembershipInfo : OtpPageType(digitCount = 6)

    @Parcelize
    object ImfOtp : OtpPageType(digitCount = 4)


    /**
     * argument is optional; a null value is written as a single 0 flag with no payload.
     */
    data class OneCardOtp(
        override val digitCount: Int = 4,
        val argument: OneCardUsePointsRequest? = null
    ) : OtpPageType(digitCount = digitCount), Parcelable {
        /**
         * Reads the digit count, then the flag. For example OneCardOtp(4, null) is written as 4, 0
         * and read back as 4 and null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<OneCardUsePointsRequest>().createFromParcel(parcel)
        )

        /**
         * The order here must match the constructor above; swapping two writes would misread every
         * later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(digitCount)
            if (argument == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                argument.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up to rebuild the class.
         */
        companion object CREATOR : Parcelable.Creator<OneCardOtp> {
            override fun createFromParcel(parcel: Parcel): OneCardOtp {
                return OneCardOtp(parcel)
            }

            override fun newArray(size: Int): Array<OneCardOtp?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Carries only the digit count, so its parcel holds a single int.
     */
    data class LoyaltyOtp(override val digitCount: Int = 6) : OtpPageType(digitCount = digitCount),
        Parcelable {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(digitCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoyaltyOtp> {
            override fun createFromParcel(parcel: Parcel): LoyaltyOtp {
                return LoyaltyOtp(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyOtp?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Only orderId and the two addresses need a flag; the string fields are written with
     * writeString, which stores null itself.
     */
    data class UpdateChangeAddress(
        override val digitCount: Int,
        val userPhoneShipping: String?,
        val orderId: Int?,
        val orderCode: String?,
        val shippingId: String?,
        val billingId: String?,
        val shippingAddress: AddressModel?,
        val billingAddress: AddressModel?
    ) : OtpPageType(digitCount = digitCount), Parcelable {
        /**
         * For example, orderId 42 is read as flag 1 then 42, and null as the single flag 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<AddressModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<AddressModel>().createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(digitCount)
            parcel.writeString(userPhoneShipping)
            // A null orderId writes only 0, so the next read is orderCode.
            if (orderId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(orderId)
            }
            parcel.writeString(orderCode)
            parcel.writeString(shippingId)
            parcel.writeString(billingId)
            // Each address is written right after its flag, in the same shipping-then-billing
            // order that the constructor reads.
            if (shippingAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                shippingAddress.writeToParcel(parcel, flags)
            }
            if (billingAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                billingAddress.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UpdateChangeAddress> {
            override fun createFromParcel(parcel: Parcel): UpdateChangeAddress {
                return UpdateChangeAddress(parcel)
            }

            override fun newArray(size: Int): Array<UpdateChangeAddress?> {
                return arrayOfNulls(size)
            }
        }

    }
}
