/*
 * Holds a small product entry's binding, context and basket click listener. Separate click
 * listener classes take this holder to reach its views.
 */
package com.telnedex.beymen.ui.home.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.adapter.NewSearchListAdapter
import com.telnedex.beymen.databinding.ItemProductListBinding

class ProductListViewHolder(
    val binding: ItemProductListBinding,
    val context: Context,
    val clickListener: NewSearchListAdapter.ToBasketClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object{
        const val defaultValue = 0
    }

}
