/*
 * Holds one content record that Gson maps from JSON keys such as "ID" and "Body".
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * Visibility dates stay raw strings; nothing here parses them.
 */
data class ContentModel(
    @SerializedName("ID")
    var iD: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("Body")
    var body: String? = null,
    @SerializedName("VisibilityStartDate")
    var visibilityStartDate: String? = null,
    @SerializedName("VisibilityEndDate")
    var visibilityEndDate: String? = null,
)
