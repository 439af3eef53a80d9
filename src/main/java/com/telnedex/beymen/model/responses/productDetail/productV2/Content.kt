/*
 * Three optional strings; Description and Title stay mutable, Url does not.
 */
package com.telnedex.beymen.model.responses.productDetail.productV2

data class Content(
	var Description: String?=null,
	var Title: String?=null,
	val Url: String?=null
)
