/*
 * A Gson request body that pairs a search menu type id with an integer index type.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

data class SearchByMenuTypeIdRequest(
	@SerializedName("SearchMenuTypeId")
	var searchMenuTypeId: Int?,

	@SerializedName("ElasticIndexType")
	var elasticIndexType: Int?
)
