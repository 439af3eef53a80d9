/*
 * Describes one filter attribute that Gson reads from JSON, with every field nullable so absent
 * keys are tolerated.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and a missing
 * checkedOptionCount stays 0.
 */
data class Attribute(
    @SerializedName("attributeId")
    val attributeId: Int? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("friendlyUrl")
    val friendlyUrl: String? = null,
    @SerializedName("checkedOptionCount")
    val checkedOptionCount: Int? = 0,
    @SerializedName("isSelectAllVisible")
    val isSelectAllVisible: Boolean? = null
)
