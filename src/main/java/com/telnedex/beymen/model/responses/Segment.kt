/*
 * Holds one segment record parsed by Gson, mapping each capitalized JSON key onto a nullable
 * Kotlin property.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON stays null. Privileges arrives
 * as a list of strings.
 */
data class Segment(
	@SerializedName("DisplayOrder") var displayOrder: Int? = null,
	@SerializedName("SegmentCode") var segmentCode: String? = null,
	@SerializedName("SegmentName") var segmentName: String? = null,
	@SerializedName("IsCurrentSegment") var isCurrentSegment: Boolean? = null,
	@SerializedName("SegmentLimitAmount") var segmentLimitAmount: Double? = null,
	@SerializedName("PointRate") var pointRate: Int? = null,
	@SerializedName("IsBirthdayPrivilege") var isBirthdayPrivilege: Boolean? = null,
	@SerializedName("Privileges") var privileges: ArrayList<String>? = null,
	@SerializedName("PointRateCampaign") var pointRateCampaign: Double? = null
)
