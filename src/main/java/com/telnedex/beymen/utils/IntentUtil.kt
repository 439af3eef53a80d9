/*
 * Holds one shared Gson with default settings; @JvmField exposes it to Java as a plain static
 * field.
 */
package com.telnedex.beymen.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object IntentUtil {
	@JvmField
	val gson: Gson = GsonBuilder().create()
}
