/*
 * Describes the product a message refers to: a Long id, plus title, URL, media and brand as
 * nullable strings.
 */
package com.telnedex.beymen.v2.data.model.response.account

import com.telnedex.beymen.model.contactlessModel.SerializedName

data class Product(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("productUrl")
    val productUrl: String? = null,
    @SerializedName("media")
    val media: String? = null,
    @SerializedName("brand")
    val brand: String? = null
)
