/*
 * Gson-mapped model nested under Data: each property is read from the JSON key in its
 * @SerializedName and stays null when that key is absent.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class DataModel(
        @SerializedName("CurrentSegment")
        var currentSegment: CurrentSegment? = null,
        @SerializedName("Segments")
        var segments: List<Segment>? = null,
        @SerializedName("LoyaltyCardDetailModel")
        var loyaltyCardDetailModel: LoyaltyCardDetailModel? = null,
        @SerializedName("CurrentSegmentSettingsText")
        var currentSegmentSettingsText: CurrentSegmentSettingsText? = null,
        @SerializedName("CurrentSegmentContentUrl")
        var currentSegmentContentUrl: String? = null
)
