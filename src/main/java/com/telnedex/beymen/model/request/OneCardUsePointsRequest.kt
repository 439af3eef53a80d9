/*
 * Holds the request for using points: a confirmation code, a point amount and a priority
 * selection. Parcelize generates its Parcelable code.
 */
package com.telnedex.beymen.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class OneCardUsePointsRequest(
	@SerializedName("ConfirmationCode")
	var confirmationCode: String?,

	@SerializedName("Point")
	var point: Double?,
	@SerializedName("PrioritySelection")
	var prioritySelection: Int?
) : Parcelable
