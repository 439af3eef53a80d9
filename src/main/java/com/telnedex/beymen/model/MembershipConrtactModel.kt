/*
 * Holds one membership contract document (ID, title, content type and body) read from JSON by
 * Gson.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * iD is private, so outside code cannot read it, yet it still counts in the generated equals,
 * hashCode and toString.
 */
data class MembershipConrtactModel(

    @SerializedName(value = "ID")
    @Expose
    private var iD: Int? = null,

    @SerializedName(value = "Title")
    @Expose
    var title: String? = null,

    @SerializedName(value = "ContentType")
    @Expose
    var contentType: String? = null,

    @SerializedName(value = "Body")
    @Expose
    var body: String? = null

)
