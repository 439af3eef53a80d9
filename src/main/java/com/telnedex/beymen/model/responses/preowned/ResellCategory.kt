/*
 * Gson maps a JSON object with the Description, Attributes and Checkboxes keys onto this mutable
 * data class.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

data class ResellCategory(
       @SerializedName("Description")
      var description: String?,
      @SerializedName("Attributes")
      var attributes: MutableList<ResellAtributesResponse>,
      @SerializedName("Checkboxes")
      var checkboxes: MutableList<String>,
    )
