/*
 * Holds an about-us content page that Gson maps from PascalCase JSON keys. Every field is nullable
 * and stays null when its key is absent, and the visibility dates are kept as raw strings.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin gives this class a no-arg constructor.
 */
data class AboutUsModel(
    @SerializedName("ID")
    var iD: Int? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("ContentType")
    var contentType: String? = null,
    @SerializedName("Body")
    var body: String? = null,
    @SerializedName("MetaKeywords")
    var metaKeywords: String? = null,
    @SerializedName("MetaDescription")
    var metaDescription: String? = null,
    @SerializedName("FriendlyURI")
    var friendlyURI: String? = null,
    @SerializedName("VisibilityStartDate")
    var visibilityStartDate: String? = null,
    @SerializedName("VisibilityEndDate")
    var visibilityEndDate: String? = null
)
