/*
 * Gson fills one search menu entry from the JSON keys named below.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave IsCustomPage false and the other fields null.
 */
data class SearchMenu(
    @SerializedName("SearchMenuTypeId")
    var searchMenuTypeId: Int? = null,
    @SerializedName("DisplayText")
    var DisplayText: String? = null,
    @SerializedName("DisplayOrder")
    var displayOrder: Int? = null,
    @SerializedName("IsCustomPage")
    var IsCustomPage: Boolean = false
)
