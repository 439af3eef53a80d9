/*
 * A serializable text entry paired with an order number, grouped under a Tutorials entry's items
 * list.
 */
package com.telnedex.beymen.model.responses.sfSettings

import com.telnedex.beymen.model.contactlessModel.SerializedName

import java.io.Serializable

data class Items (
  @SerializedName("text"  ) var text  : String? = null,
  @SerializedName("order" ) var order : Int?    = null
) :
  Serializable
