/*
 * Carries three nullable prices and a nullable actualPriceIndex, which Gson maps from JSON keys of
 * the same names.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName

data class PriceDetail (
	@SerializedName("price1") val price1 : Float?,
	@SerializedName("price2") val price2 : Float?,
	@SerializedName("price3") val price3 : Float?,
	@SerializedName("actualPriceIndex") val actualPriceIndex : Int?
)
