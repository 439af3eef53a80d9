/*
 * Binds the full-width product cell: bindProductCard fills it at the full screen width, then the
 * cell tap and the basket icon are wired to the listener.
 */
package com.telnedex.beymen.v2.presentation.productlist

import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.databinding.ItemProductListBigBinding
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem

/**
 * Full-width product cell of the product list (view type 3, every seventh product). A tap on the
 * cell goes through ProductItemClickListener (type 0) to the listener.
 */
class NewProductListBigViewHolder(
    val binding: ItemProductListBigBinding,
    val listener: ProductListActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductListItem, productAndContentList: List<Any?>, screenName: String) {
        // Images are as wide as the screen and width / 0.72 high, so a 1080 px screen gives 1080
        // by 1500.
        bindProductCard(
            item, BeymenApplication.screenWidth, binding.llProductView, binding.vpProductImages,
            binding.vectorIndicator, binding.productName, binding.productCategory, binding.tvPrice1,
            binding.tvPrice2, binding.productListDiscountRate, binding.tvSponsor,
            binding.tvTwentyFourHourCargo, binding.favLikeImage, binding.toBasketImage
        )
        binding.llProductView.setOnClickListener(ProductItemClickListener(this, item, productAndContentList, screenName, 0))
        // bindingAdapterPosition is read at click time, so it follows later moves; it is
        // RecyclerView.NO_POSITION when the item is no longer in the adapter.
        binding.toBasketImage.setOnClickListener { listener.onToBasketClick(item, bindingAdapterPosition) }
    }
}
