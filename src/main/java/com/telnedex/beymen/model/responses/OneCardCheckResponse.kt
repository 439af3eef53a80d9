/*
 * Gson-filled check result holding a card list and a suggested card, both null when their keys are
 * absent.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.CardListModel
import com.telnedex.beymen.model.SuggestCardModel

data class OneCardCheckResponse(

	@field:SerializedName("CardList")
	var cardList: CardListModel? = null,

	@field:SerializedName("SuggestCard")
	var suggestCard: SuggestCardModel? = null
) {
	/**
	 * Nested models print through their own toString, wrapped in quotes.
	 */
	override fun toString(): String {
		return "OneCardCheckResponse{" +
				"cardList = '" + cardList + '\'' +
				",suggestCard = '" + suggestCard + '\'' +
				"}"
	}
}
