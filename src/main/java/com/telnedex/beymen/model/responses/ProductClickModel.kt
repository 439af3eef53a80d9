/*
 * Groups an optional product list item with its screen, list identifiers, position, category and
 * previous screen, each defaulting to null.
 */
package com.telnedex.beymen.model.responses

import com.telnedex.beymen.model.responses.productListResponse.ProductListItem

data class ProductClickModel (
    var screenName : String? = null,
    var listId : String? = null,
    var listName : String? = null,
    var itemPosition : Int? = null,
    var productList: ProductListItem? = null,
    var category: String? = null,
    var previousScreen: String? = null
)
