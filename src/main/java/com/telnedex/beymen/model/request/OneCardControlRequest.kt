/*
 * Holds a card number, CVV and phone for the card control call. It is sent as JSON by Gson and is
 * Parcelable by hand.
 */
package com.telnedex.beymen.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneCardControlRequest(
	@SerializedName("CardNo")
	var cardNo: String?,

	@SerializedName("Cvv")
	var cvv: String?,
@SerializedName("Phone")
	var phone: String?
) : Parcelable {
	override fun toString(): String {
		return "OneCardControlRequest{" +
			"cardNo = '" + cardNo + '\'' +
			",cvv = '" + cvv + '\'' +
			",phone = '" + phone + '\'' +
			"}"
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order cardNo, cvv, phone must match the read order in createFromParcel, because
	 * Parcel keeps no field names.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(cardNo)
		dest.writeString(cvv)
		dest.writeString(phone)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OneCardControlRequest> = object : Parcelable.Creator<OneCardControlRequest> {
			override fun newArray(size: Int): Array<OneCardControlRequest?> {
				return arrayOfNulls(size)
			}
			
			override fun createFromParcel(source: Parcel): OneCardControlRequest? {
				return OneCardControlRequest(
					cardNo = source.readString(),
					cvv = source.readString(),
					phone = source.readString())
			}
		}
	}
}
