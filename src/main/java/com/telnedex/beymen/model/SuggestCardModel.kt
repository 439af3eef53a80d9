/*
 * Holds the nullable flag read from IsSuggestible.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class SuggestCardModel(

	@field:SerializedName("IsSuggestible")
	var isIsSuggestible: Boolean? = null
){
	/**
	 * Prints the flag in quotes, so an unset value shows as 'null'.
	 */
	override fun toString(): String {
		return "SuggestCardModel{" +
				"isSuggestible = '" + isIsSuggestible + '\''+
				"}"
	}
}
