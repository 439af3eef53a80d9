/*
 * Holds one entry inside a home page block; every field is nullable and defaults to null, so any
 * value that is not supplied stays null.
 */
package com.telnedex.beymen.model.responses.homePage

data class HomePageItem(
	val CategoryID: String? = null,
	val Class: Any? = null,
	val HasCategory: Boolean? = null,
	val Height: Int? = null,
	val ImageUrl: String? = null,
	val IsOpenNewPage: Boolean? = null,
	val IsProductDetail: Boolean? = null,
	val Link: String? = null,
	val ProductId: String? = null,
	val Title: String? = null,
	val Type: String? = null,
	val Width: Int? = null
)
