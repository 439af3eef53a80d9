/*
 * Gson model for one page of a paged result: its index, page size, total count and items. It also
 * holds First/Next/Prev/Last strings, which are private and so readable only inside this class.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Index"    ) val index    : Long? = null,
    @SerializedName("PageSize" ) val pageSize : Long? = null,
    @SerializedName("Total"    ) val total    : Long? = null,
    @SerializedName("Items"    ) val items    : List<Item>? = null,
    @SerializedName("First"    ) private val first    : String? = null,
    @SerializedName("Next"     ) private val next     : String? = null,
    @SerializedName("Prev"     ) private val prev     : String? = null,
    @SerializedName("Last"     ) private val last     : String? = null
) {

}
