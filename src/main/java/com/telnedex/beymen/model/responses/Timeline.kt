/*
 * Holds one timeline step parsed by Gson: status, description and title.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The properties are read-only and have no defaults.
 */
data class Timeline(

    @SerializedName("Status")
    val status: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Title")
    val title: String?

)
