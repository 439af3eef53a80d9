/*
 * Binds the half-width product cell and holds bindProductCard, the binding it shares with
 * NewProductListBigViewHolder. Each bind builds a fresh image adapter and indicator setup and sets
 * the texts and visibilities from the ProductListItem. The holder then wires the cell tap and the
 * basket icon to the listener. Every visibility and the strike flag are set for both cases on each
 * bind, so a recycled cell keeps none of its last product's state.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.ProductViewPagerAdapter
import com.telnedex.beymen.databinding.ItemProductListBinding
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.CustomOnClickListener
import com.telnedex.beymen.utils.DrawableIndicator
import com.telnedex.beymen.utils.FavoriteManager

/**
 * Half-width product cell of the product list (view type 2). A tap on the cell goes through
 * ProductItemClickListener (type 1) to the listener; the basket icon goes to the listener as well.
 */
class NewProductListViewHolder(
    val binding: ItemProductListBinding,
    val listener: ProductListActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductListItem, productAndContentList: List<Any?>, screenName: String) {
        // Half the screen width: on a 1080 px screen, images are 540 by 750.
        bindProductCard(
            item, BeymenApplication.screenWidth / 2, binding.llProductView, binding.vpProductImages,
            binding.vectorIndicator, binding.productName, binding.productCategory, binding.tvPrice1,
            binding.tvPrice2, binding.productListDiscountRate, binding.tvSponsor,
            binding.tvTwentyFourHourCargo, binding.favLikeImage, binding.toBasketImage
        )
        binding.llProductView.setOnClickListener(ProductItemClickListener(this, item, productAndContentList, screenName, 1))
        binding.toBasketImage.setOnClickListener { listener.onToBasketClick(item, bindingAdapterPosition) }
    }
}

/**
 * Binds what the small and the big product cells show alike: images (width / 0.72 high), brand and
 * name, the actual price with the struck price before it when there is one, the discount rate,
 * the sponsor text of ad products, the 24-hour cargo badge and the favourite mark.
 */
internal fun bindProductCard(
    item: ProductListItem, imageWidth: Int, cell: View, vpProductImages: ViewPager2,
    indicator: DrawableIndicator, productName: TextView, productCategory: TextView,
    tvPrice1: TextView, tvPrice2: TextView, discountRate: TextView, tvSponsor: TextView,
    tvTwentyFourHourCargo: TextView, favLikeImage: ImageView, toBasketImage: ImageView
) {
    // A tap on an image calls the cell's click listener at tap time, so it reaches the
    // ProductItemClickListener that the holder sets after this call.
    val imageAdapter = ProductViewPagerAdapter(imageWidth, (imageWidth / 0.72).toInt(), object : CustomOnClickListener() {
        override fun onCustomClick(v: View?) {
            cell.callOnClick()
        }
    })
    // A null image list becomes empty, and null URLs are dropped.
    imageAdapter.submitList(item.imageUrls?.filterNotNull() ?: emptyList())
    vpProductImages.adapter = imageAdapter
    val resources = indicator.resources
    indicator.setRadius(resources.getDimensionPixelOffset(R.dimen.dp_5))
    indicator.refreshIndicator()
    indicator.setPaddings(
        resources.getDimensionPixelOffset(R.dimen.dp_8), resources.getDimensionPixelOffset(R.dimen.dp_4),
        resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_4)
    ).setupWithViewPager(vpProductImages)

    productName.text = item.brandName
    productCategory.text = item.displayName
    // With a struck price, tvPrice1 holds the old price struck through and tvPrice2 the actual
    // price. Without one, tvPrice1 holds the actual price and the strike flag is cleared, because
    // a recycled cell may still carry it.
    if (item.isIsStrikeThroughPriceExists == true) {
        tvPrice1.text = item.strikeThroughPriceToShowOnScreenText
        tvPrice1.paintFlags = tvPrice1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvPrice2.text = item.actualPriceToShowOnScreenText
        tvPrice2.visibility = View.VISIBLE
    } else {
        tvPrice1.text = item.actualPriceToShowOnScreenText
        tvPrice1.paintFlags = tvPrice1.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        tvPrice2.visibility = View.GONE
    }
    // A null discountRate counts as 0.
    val rate = item.discountRate ?: 0.0
    // The rate shows only with a struck price and a positive new or old rate.
    discountRate.visibility = if (item.isIsStrikeThroughPriceExists == true && (item.newDiscountRate > 0 || rate > 0)) View.VISIBLE else View.GONE
    // newDiscountRateText wins when newDiscountRate is positive; otherwise the old rate is
    // truncated, so 25.7 shows as "-%25".
    discountRate.text = if (item.newDiscountRate > 0) item.newDiscountRateText else "-%" + rate.toInt()

    // The sponsor text is always set but is visible only for ad products.
    tvSponsor.visibility = if (item.isAdProduct == true) View.VISIBLE else View.GONE
    tvSponsor.text = item.evvinixDisplayText
    val topBadge = item.topBadge
    // Only the "24Kargo" badge type shows this label; any other badge, or none, hides it.
    tvTwentyFourHourCargo.visibility = if (topBadge?.badgeType == "24Kargo") View.VISIBLE else View.GONE
    tvTwentyFourHourCargo.text = topBadge?.badgeDisplayName
    // The favourite mark shows when FavoriteManager finds a variant for the product id.
    favLikeImage.visibility =
        if (FavoriteManager.instance.findVariantId(item.productId.toString()) != null) View.VISIBLE else View.GONE
    // The basket icon shows when the product has sizes or a non-empty matched variant id.
    toBasketImage.visibility =
        if (item.sizeList.isNotEmpty() || !item.matchedVariantId.isNullOrEmpty()) View.VISIBLE else View.GONE
}
