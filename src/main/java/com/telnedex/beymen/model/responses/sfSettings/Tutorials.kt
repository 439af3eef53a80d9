/*
 * Groups Items under a type string, which the SfSettingsResponse lookups compare against fixed
 * names such as Top or Bottom.
 */
package com.telnedex.beymen.model.responses.sfSettings

import com.telnedex.beymen.model.contactlessModel.SerializedName

import java.io.Serializable

data class Tutorials(
  @SerializedName("type"  ) var type  : String?              = null,
  @SerializedName("items" ) var items : ArrayList<Items>? = null
) : Serializable
