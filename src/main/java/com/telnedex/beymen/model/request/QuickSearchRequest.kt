/*
 * A Gson request body that pairs search text with an integer index type.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

data class QuickSearchRequest(
	@SerializedName("SearchText")
	var searchText: String?,

	@SerializedName("ElasticIndexType")
	var elasticIndexType: Int?
)
