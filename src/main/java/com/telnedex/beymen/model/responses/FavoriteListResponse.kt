/*
 * Holds one page of favorite items, an empty list by default and never null, with nullable paging
 * fields added to BaseResponseModel.
 */
package com.telnedex.beymen.model.responses

import java.util.ArrayList

class FavoriteListResponse : BaseResponseModel<Any?>() {

    var Items: ArrayList<FavoriteItem> = arrayListOf()
    var Index: Int? = null
    var Total: Int? = null
    var first: String? = null
    var last: String? = null
    var next: Any? = null
    var pageSize: Int? = null
    var prev: Any? = null
}
