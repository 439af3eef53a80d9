/*
 * Carries one page of cart history entries in Items, along with paging counters and links.
 */
package com.telnedex.beymen.model.responses

class CartHistoryResponse: BaseResponseModel<Any>() {

    var Index: Int? = null
    var Total: Int? = null
    var first: String? = null
    var last: String? = null
    var next: Any? = null
    var pageSize: Int? = null
    var prev: Any? = null
    var Items = arrayListOf<CartHistoryItem>()
}
