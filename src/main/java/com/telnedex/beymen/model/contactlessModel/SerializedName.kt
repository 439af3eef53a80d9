/*
 * Declares an annotation with one string value, separate from Gson's own SerializedName.
 */
package com.telnedex.beymen.model.contactlessModel

annotation class SerializedName (val value: String)
