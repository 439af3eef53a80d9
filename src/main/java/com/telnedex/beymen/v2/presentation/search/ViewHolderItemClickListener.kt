/*
 * Click listener that reads a CategoryProductsViewHolder's position at click time and reports it
 * through the listener's onItemClick; the constructor's position argument is tested but never
 * forwarded.
 */
package com.telnedex.beymen.v2.presentation.search

import android.view.View

class ViewHolderItemClickListener(val listener: HorizontalRecommendationAdapter.ViewHolderClickListener, 
                                  val holder: HorizontalRecommendationAdapter.ViewHolder.CategoryProductsViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                listener.onItemClick(holder.position)
            }
            else -> listener.onItemClick(holder.position)
        }
    }
}
