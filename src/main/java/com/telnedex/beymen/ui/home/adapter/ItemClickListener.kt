package com.telnedex.beymen.ui.home.adapter

import android.view.View
import com.google.gson.Gson
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem

/**
 * Row controls of the big product row, chosen by kind; kind 0 (the basket icon) hands the product,
 * the live list, the category name, the share link and the product as JSON to the row's basket
 * listener, as the search list's own rows do.
 */
class ItemClickListener(
    private val item: ProductListItem,
    private val holder: ProductListBigViewHolder,
    private val productAndContentList: List<Any>,
    private val categoryName: String?,
    private val shareLink: String?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            holder.clickListener.onToBasketClick(
                item.productId,
                productAndContentList,
                categoryName,
                shareLink,
                Gson().toJson(item)
            )
        }
    }
}
