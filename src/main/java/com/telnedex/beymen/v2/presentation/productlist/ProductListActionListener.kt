package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.model.responses.productListResponse.ProductListItem

/**
 * Taps on a product cell of the product list, handed from the cells to ProductListAdapter.
 * Written from its callers (ProductItemClickListener and the product cells).
 */
interface ProductListActionListener {
    fun onProductClick(item: ProductListItem, productAndContentList: ArrayList<Any?>, screenName: String, position: Int)

    fun onToBasketClick(item: ProductListItem, position: Int)
}
