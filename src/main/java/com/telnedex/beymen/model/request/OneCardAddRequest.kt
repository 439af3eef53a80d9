/*
 * Holds a card number, CVV and confirmation code for adding a card. Gson sends it as JSON under
 * the SerializedName keys, and Android passes it between components as a Parcelable. The
 * hand-written writeToParcel and CREATOR must stay in the same field order.
 */
package com.telnedex.beymen.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneCardAddRequest(
	@SerializedName("CardNo")
	var cardNo: String?,

	@SerializedName("Cvv")
	var cvv: String?,
@SerializedName("ConfirmationCode")
	var confirmationCode: String?
) : Parcelable {
	override fun toString(): String {
		return "OneCardAddRequest{" +
			"cardNo = '" + cardNo + '\'' +
			",cvv = '" + cvv + '\'' +
			",confirmationCode = '" + confirmationCode + '\'' +
			"}"
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes the fields in the order cardNo, cvv, confirmationCode. createFromParcel reads them
	 * back by position only, so reordering one side without the other would swap the values.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(cardNo)
		dest.writeString(cvv)
		dest.writeString(confirmationCode)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OneCardAddRequest> = object : Parcelable.Creator<OneCardAddRequest> {
			override fun newArray(size: Int): Array<OneCardAddRequest?> {
				return arrayOfNulls(size)
			}
			
			override fun createFromParcel(source: Parcel): OneCardAddRequest? {
				return OneCardAddRequest(
					cardNo = source.readString(),
					cvv = source.readString(),
					confirmationCode = source.readString())
			}
		}
	}
}
