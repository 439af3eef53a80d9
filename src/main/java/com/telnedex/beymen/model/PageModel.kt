/*
 * Holds a page's ID, title and body as mapped by Gson; each defaults to null.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class PageModel(
    @SerializedName("ID") var iD: String?=null,
    @SerializedName("Title") var title: String?=null,
    @SerializedName("Body") var body: String?=null
)
