/*
 * Pairs a product list item with a content model as one search result; either may be null.
 */
package com.telnedex.beymen.model.responses

import com.telnedex.beymen.model.responses.productListResponse.ContentModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem

data class SearchResponseModel(
    var productListItem: ProductListItem? = null,
    var contentModel: ContentModel? = null)
