/*
 * Forwards a tap on a product cell to the listener held by that cell's view holder. The holder is
 * cast to the big or the regular product holder according to the type value. The product, the
 * product-and-content list, the screen name and the holder's current position go along with the
 * tap.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem

class ProductItemClickListener (
    private val holder: RecyclerView.ViewHolder,
    private val productListModel: ProductListItem,
    private val productAndContentList: List<Any?>,
    private val screenName: String,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type 0 belongs to the big product cell, any other value to the regular one
        when (type) {
            0 -> {
                (holder as NewProductListBigViewHolder).listener.onProductClick(
                    productListModel,
                    productAndContentList as ArrayList<Any?>,
                    screenName,
                    holder.position
                )
            }
            else -> {
                (holder as NewProductListViewHolder).listener.onProductClick(
                    productListModel,
                    productAndContentList as ArrayList<Any?>,
                    screenName,
                    holder.position
                )
            }
        }
    }
}
