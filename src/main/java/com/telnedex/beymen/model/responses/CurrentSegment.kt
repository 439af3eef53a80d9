/*
 * Carries a customer's loyalty-segment figures read from JSON: shopping amounts and points for the
 * total, year end, non-drop and next level, plus next-level date and year strings and the segment
 * name.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable var that defaults to null, so Kotlin emits a no-argument constructor
 * and Gson leaves any key missing from the JSON as null.
 */
data class CurrentSegment (
    @SerializedName("TotalShoppingAmount")
    var totalShoppingAmount: Double? = null,

    @SerializedName("TotalShoppingPoint")
    var totalShoppingPoint: Double? = null,

    @SerializedName("EndYearShoppingAmount")
    var endYearShoppingAmount: Double? = null,

    @SerializedName("EndYearShoppingPoint")
    var endYearShoppingPoint: Double? = null,

    @SerializedName("NotDropShoppingAmount")
    var notDropShoppingAmount: Double? = null,

    @SerializedName("NotDropShoppingPoint")
    var notDropShoppingPoint: Double? = null,

    @SerializedName("NextLevelShoppingAmount")
    var nextLevelShoppingAmount: Double? = null,

    @SerializedName("NextLevelShoppingPoint")
    var nextLevelShoppingPoint: Double? = null,

    @SerializedName("NextLevelShoppingDateString")
    var nextLevelShoppingDateString: String? = null,

    @SerializedName("NextLevelShoppingYear")
    var nextLevelShoppingYear: String? = null,

    @SerializedName("CustomerSegment")
    var customerSegment: String? = null
)
