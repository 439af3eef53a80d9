/*
 * A Gson-mapped response that holds the Approved value and a list of KoiInfo entries, both
 * nullable.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

class YkbExtraInstallmentModel(
	@SerializedName("Approved")
	var approuved: String? = null,
	@SerializedName("KoiInfo")
	var koiInfo: ArrayList<KoiInfo>? = null
)
