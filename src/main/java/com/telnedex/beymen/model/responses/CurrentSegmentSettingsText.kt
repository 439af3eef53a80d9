/*
 * Holds segment-related display texts parsed by Gson, each read from the capitalized key named in
 * its SerializedName annotation.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the response
 * stays null and callers must handle it.
 */
data class CurrentSegmentSettingsText(
    @SerializedName("CurrentSegmentText")
    var currentSegmentText: String? = null,
    @SerializedName("StatusProtection")
    var statusProtection: String? = null,
    @SerializedName("SegmentjumpText")
    var segmentjumpText: String? = null,
    @SerializedName("StatusProtectionForWhiteBeige")
    var statusProtectionForWhiteBeige: String? = null,
    @SerializedName("NoSegmentJumpText")
    var noSegmentJumpText: String? = null,
    @SerializedName("SegmentJumpForWhiteText")
    var segmentJumpForWhiteText: String? = null,
    @SerializedName("TheOneSegmentVIPField")
    var theOneSegmentVIPField: String? = null,
    @SerializedName("TheOneSegmentField")
    var theOneSegmentField: String? = null,
)
