/*
 * Describes one page of customer question messages along with its paging counts.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.telnedex.beymen.model.contactlessModel.SerializedName

/**
 * The SerializedName annotation here is imported from the app's contactlessModel package, and
 * every field defaults to null.
 */
data class CustomerQuestionsResponseModel(

    @SerializedName("messages")
    val messages: List<Message>? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("itemsPerPage")
    val itemsPerPage: Int? = null,

    @SerializedName("pageCount")
    val pageCount: Int? = null,

    @SerializedName("totalCount")
    val totalCount: Int? = null

)
