/*
 * Gson maps the IsMandatory, CurrentVersion and UserMessage JSON keys onto three nullable fields,
 * and a key absent from the JSON leaves its field null.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForceUpdateResultModel (
        @Expose
        @SerializedName ("IsMandatory")
        var isMandatory: Boolean? = null,
        @Expose
        @SerializedName ("CurrentVersion")
        var currentVersion: String? = null,
        @Expose
        @SerializedName ("UserMessage")
        var userMessage: String? = null
)
