/*
 * Fills one product entry of a mixed list as a large card. The card has an image pager with a page
 * indicator, the brand and name, price rows chosen by the strike-through and second-price values,
 * an optional promotion row, a favourite mark, a sponsor label and badges. bind reads the entry at
 * the holder's own position and first resets every price view, because the holder is reused for
 * other items. It then wires clicks: image taps are forwarded to the product view, whose listener
 * opens product detail and records an analytics click. It also reads shared state from
 * BeymenApplication (screenWidth, showPromotions) and from FavoriteManager's favourites.
 */
package com.telnedex.beymen.ui.home.adapter

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.NewSearchListAdapter
import com.telnedex.beymen.adapter.ProductViewPagerAdapter
import com.telnedex.beymen.databinding.ItemProductListBigBinding
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.BadgeType
import com.telnedex.beymen.utils.CustomOnClickListener
import com.telnedex.beymen.utils.FavoriteManager
import java.util.Locale

/**
 * context supplies colors, fonts and dimensions. Every view and listener is set again in bind, so
 * the holder carries nothing over from an earlier item.
 */
class ProductListBigViewHolder(
    val binding: ItemProductListBigBinding,
    val context: Context,
    val clickListener: NewSearchListAdapter.ToBasketClickListener
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The list mixes products with other content, so the entry is picked by this holder's
     * position. The source strings are only passed on to navigation and to the basket listener.
     */
    fun bind(
        productAndContentList: List<Any>,
        source: String?,
        subsourceCampaign: String?,
        subSoruce: String?,
        contentId: String?,
        productSubSource: String?
    ) {
        // This throws ClassCastException if the entry at this position is not a ProductListItem,
        // and IndexOutOfBoundsException if the position is -1 or past the end of the list.
        val item= productAndContentList[position] as ProductListItem
        Log.d("Memory",Runtime.getRuntime().freeMemory().toFloat().toString())
        // Pages are screen width wide and screen width / 0.72 tall, so a width of 1080 gives a
        // height of 1500. A tap on a page re-dispatches to the product view's listener set below.
        val adapter = ProductViewPagerAdapter(BeymenApplication.screenWidth, (BeymenApplication.screenWidth / 0.72).toInt(),object : CustomOnClickListener(){
            override fun onCustomClick(v: View?) {
                binding.llProductView.callOnClick()
            }
        })
        // A null isAdProduct counts as not sponsored, so the sponsor label is hidden.
        if (item.isAdProduct==true){
            binding.tvSponsor.visibility = View.VISIBLE
            binding.tvSponsor.text=item.evvinixDisplayText
        }else binding.tvSponsor.visibility = View.GONE


        // A null image list leaves the pager empty, and null urls inside the list are dropped.
        item.imageUrls?.let { adapter.submitList(it.filterNotNull()) }
        binding.vpProductImages.adapter = adapter
        val dp4 = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
        val dp8 = context.resources.getDimensionPixelOffset(R.dimen.dp_8)
        // The indicator is sized and padded from dimension resources, then attached to the pager
        // so it follows page changes.
        binding.vectorIndicator
            .setRadius(binding.vectorIndicator.resources.getDimensionPixelOffset(R.dimen.dp_5))
        binding.vectorIndicator.refreshIndicator()
        binding.vectorIndicator
            .setPaddings(dp8, dp4,
                binding.vectorIndicator.resources.getDimensionPixelOffset(R.dimen.dp_13), dp4)
            .setupWithViewPager(binding.vpProductImages)


        binding.productName.text = item.brandName
        binding.productCategory.text = item.displayName
        // Every price and promotion view is reset first because holders are reused. Any view a
        // later branch does not touch stays in this reset state.
        binding.tvPrice1.visibility = View.GONE
        binding.tvPrice2.visibility = View.GONE
        binding.llPriceNotes.visibility = View.GONE
        binding.tvPriceNote.visibility = View.INVISIBLE
        binding.productListDiscountRate.visibility = View.GONE
        binding.tvPriceNote.text = ""
        binding.tvPrice1.text = ""
        binding.tvPrice2.text = ""
        binding.tvPrice3.text = ""
        binding.llPricePromotions.visibility = View.GONE
        // The basket icon is shown only for items with sizes or a matched variant.
        if (!item.sizeList.isNullOrEmpty() || !item.matchedVariantId.isNullOrEmpty()) {
            binding.toBasketImage.visibility = View.VISIBLE
        } else {
            binding.toBasketImage.visibility = View.GONE
        }


        // This throws if the strike-through flag is null. True selects the discounted layouts, and
        // false selects the single-price layout.
        if (item.isIsStrikeThroughPriceExists!!){
            // The new rate text is used when its rate is above zero. Otherwise the old rate is
            // shown truncated, so 25.7 becomes -%25. When both rates are zero the rate badge stays
            // hidden.
            if (item.newDiscountRate > defaultValue) {
                binding.productListDiscountRate.text = item.newDiscountRateText
                binding.productListDiscountRate.visibility = View.VISIBLE
            }else if (item.discountRate!! > defaultValue) {
                binding.productListDiscountRate.text = "-%" + item.discountRate!!.toInt().toString()
                binding.productListDiscountRate.visibility = View.VISIBLE
            }
            // A second price that is present and non-zero gives three prices: the struck list
            // price, the struck second price, then the actual price in the largest text.
            if (item.secondPrice != null && item.secondPrice != 0.0) {
                binding.tvPrice1.visibility = View.VISIBLE
                binding.tvPrice2.visibility = View.VISIBLE
                binding.llPriceNotes.visibility = View.VISIBLE

                // When the default rate is not shown, the rate moves from the badge into the price
                // note under the prices.
                if (!item.showDefaultDiscountRate) {
                    binding.tvPriceNote.visibility = View.VISIBLE
                    binding.productListDiscountRate.visibility = View.GONE
                    binding.tvPriceNote.text = item.newDiscountRateText
                }

                binding.tvPrice1.text = item.strikeThroughPriceToShowOnScreenText
                binding.tvPrice2.text = item.secondPriceText
                binding.tvPrice3.text = item.actualPriceToShowOnScreenText

                binding.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color1
                    )
                )
                binding.tvPrice1.setTextSize(11f)
                // setPaintFlags replaces all paint flags, so this also clears any flags a previous
                // bind left on this view.
                binding.tvPrice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                binding.tvPrice2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color2
                    )
                )
                binding.tvPrice2.setTextSize(12f)
                binding.tvPrice2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                binding.tvPrice2.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)

                binding.tvPrice3.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                binding.tvPrice3.setTextSize(14f)
            } else {
                // Two-price layout: the struck list price, then the actual price.
                binding.tvPrice1.visibility = View.VISIBLE
                binding.tvPrice2.visibility = View.VISIBLE
                binding.tvPrice1.text = item.strikeThroughPriceToShowOnScreenText
                binding.tvPrice2.text = item.actualPriceToShowOnScreenText

                binding.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color1
                    )
                )
                binding.tvPrice1.setTextSize(11f)
                binding.tvPrice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                binding.tvPrice2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                binding.tvPrice2.setTextSize(13f)
                // The flags are reset to subpixel only, which removes any strike-through left on
                // this reused view.
                binding.tvPrice2.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG)
            }

        }else {
            // Without a strike-through price, only the actual price is shown, in tvPrice1.
            binding.tvPrice1.visibility = View.VISIBLE
            binding.tvPrice1.text = item.actualPriceToShowOnScreenText
            binding.tvPrice1.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.list_item_price_color3
                )
            )
            binding.tvPrice1.setTextSize(14f)
            binding.tvPrice1.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG)
        }
        
        // Promotions appear only when the app-wide flag is on. Only the first promotion is used,
        // and only if it is marked to show on the app.
        if (BeymenApplication.showPromotions) {
            item.productPromotions?.let {productPromotion ->
                if (item.productPromotions!!.size > 0 && item.productPromotions!!.get(0).showOnApp) {
                    val promotionObject: ProductPromotionsModel =
                        item.productPromotions!!.get(0)
                    binding.llPricePromotions.visibility = View.VISIBLE

                    val show_price: Boolean = promotionObject.showPrice
                    val rlPromotion: View = binding.rlPromotions
                    val tvPrice: TextView = binding.tvPricePromotions
                    val tvPriceNote: TextView = binding.tvPriceNotePromotions

                    // With a price, the campaign title is shown as the note and the promoted price
                    // on the promotion background. Without one, a non-blank description is shown
                    // alone inside a brown border. Otherwise the promotion row is hidden.
                    if (show_price) {
                        binding.tvPricePromotions.visibility = View.VISIBLE
                        val campaignTitle = promotionObject.campaignTitle
                        tvPriceNote.text = campaignTitle
                        tvPriceNote.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.list_item_discount_note
                            )
                        )
                        val promotedPriceText = promotionObject.promotedPriceText
                        tvPrice.text = promotedPriceText
                        rlPromotion.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.promotions_bg
                            )
                        )
                    } else if (promotionObject.campaignDesc != null && promotionObject.campaignDesc.trim() != "") {
                        binding.tvPricePromotions.visibility = View.GONE
                        // The text is uppercased with Turkish rules, so a dotted i becomes İ
                        // rather than I.
                        tvPriceNote.text =
                            promotionObject.campaignDesc.uppercase(Locale.forLanguageTag("tr"))
                        tvPriceNote.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.grey_brown
                            )
                        )
                        rlPromotion.background =
                            ContextCompat.getDrawable(context, R.drawable.brown_border_all)
                    } else {
                        binding.llPricePromotions.visibility = View.GONE
                    }
                }
            }
        }
        // The favourite mark is hidden while there are no favourites.
        if (FavoriteManager.instance.favorites.isNotEmpty()) {
            val favoriteProductId = FavoriteManager.instance.findVariantId(item.productId.toString())
            if (favoriteProductId.isNullOrBlank()) {
                binding.favLikeImage.visibility = View.GONE
            } else {
                binding.favLikeImage.visibility = View.VISIBLE
            }
        } else {
            binding.favLikeImage.visibility = View.GONE
        }

        binding.vpProductImages.setOnClickListener(object : CustomOnClickListener(){
            override fun onCustomClick(v: View) {
                binding.llProductView.callOnClick()
            }
        })
        // Opening detail serializes the whole item to JSON with Gson. The position passed along is
        // read when the tap happens, not when the item was bound.
        binding.llProductView.setOnClickListener(object : CustomOnClickListener() {
            override fun onCustomClick(v: View) {
                val gson = Gson()
                val gsonS = gson.toJson(item)
                NavigationHelper.openProductDetailFromList(binding.llProductView.context,productSubSource, item.productId.toString(), source,subsourceCampaign, subSoruce,position,contentId, item.productAdId,gsonS)
                DornetraAnalyticManager.trackProductClick(item.productId.toString())
            }

        })
        // Basket taps go to ItemClickListener with the item, this holder, the shared list,
        // contentId, source and 0.
        binding.toBasketImage.setOnClickListener(ItemClickListener(item,this,productAndContentList,contentId,source,0))
        val is24Kargo = item.twentyFourHoursCargoIsActive == true
        // Both checks set the visibility, and the second one runs last. As a result the label ends
        // up visible only when the top badge type is "24Kargo".
        binding.tvTwentyFourHourCargo.apply {
            if (is24Kargo) {
                visibility = View.VISIBLE
                text = item?.topBadge?.badgeDisplayName
            } else {
                visibility = View.GONE
            }
            if (item?.topBadge?.badgeType == "24Kargo") {
                visibility = View.VISIBLE
                text = item?.topBadge?.badgeDisplayName
            } else {
                visibility = View.GONE
            }

        }
        // The badge text is set before its type is checked, and a null badge hides the label.
        val bottomBadge = item?.bottomBadge
        binding.tvBottomBadge.apply {
            bottomBadge?.let {
                text = it.BadgeDisplayName
                // A badge type not listed here hides the badge.
                when(it.BadgeType) {
                    BadgeType.TUKENMEK_UZERE.type -> {
                        visibility = View.VISIBLE; setTextColor(
                        ContextCompat.getColor( this@ProductListBigViewHolder.context ,
                        R.color.bottom_badge_border_red
                    )); setBackgroundResource(R.drawable.red_border_all)
                    }
                    BadgeType.DOGAYA_SEVGI.type ->{
                        visibility = View.VISIBLE; setTextColor(
                        ContextCompat.getColor( this@ProductListBigViewHolder.context ,
                        R.color.bottom_badge_border_green
                    )); setBackgroundResource(R.drawable.green_border_all)
                    }
                    // A PROMOTION badge appears only when the item has no promotions at all.
                    BadgeType.PROMOTION.type ->{
                        val isPromotionEmpty= item.productPromotions.isNullOrEmpty()
                        if (isPromotionEmpty){
                            visibility = View.VISIBLE; setTextColor(
                            ContextCompat.getColor( this@ProductListBigViewHolder.context ,
                            R.color.grey_brown
                        )); setBackgroundResource(R.drawable.brown_border_all)
                        }else{visibility = View.GONE}
                    }
                    else -> visibility = View.GONE
                }
            } ?:run { visibility = View.GONE }
        }
    }
    /**
     * Zero is the threshold a discount rate must exceed for the rate badge to show.
     */
    companion object{
    const val defaultValue = 0
}

}
