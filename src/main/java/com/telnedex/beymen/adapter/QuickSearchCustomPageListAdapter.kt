/*
 * Binds quick-search product items into product-list cards for a RecyclerView and opens the
 * product detail screen when a card is tapped. onCreateViewHolder inflates a card, and ViewHolder
 * looks up its child views once. onBindViewHolder then fills in the brand, category, a one-image
 * pager, the price rows, a discount label and a cargo badge for the item at that position. Every
 * bind first resets the price views, because holders are reused and would otherwise show the
 * previous item's state. Taps on the card and on its image pager both end in openProductDetail.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.responses.QuickSearchProductItem
import com.telnedex.beymen.utils.CustomOnClickListener
import com.telnedex.beymen.utils.OnClickInterface

/**
 * Items are read from categoryList by position; the list is never changed here.
 */
class QuickSearchCustomPageListAdapter(private val context: Context, private val categoryList: List<QuickSearchProductItem>,
                                       private val onClickListener: OnClickInterface
) : RecyclerView.Adapter<QuickSearchCustomPageListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productListModel = categoryList[position]
        holder.productName.text = productListModel.brand
        holder.productCategory.text = productListModel.displayName
        // The image width is the screen width minus 4, and the height is width/2 divided by 0.72.
        // For example, a screen width of 1084 gives 1080, and 1080/2/0.72 = 750, with toInt
        // dropping any fraction. Both sizes go into the image URL placeholders and to the pager
        // adapter.
        val deviceWidth = BeymenApplication.screenWidth - 4
        val deviceHeight = (deviceWidth / 2 / 0.72).toInt()
        val productMainImage = if (BuildConfig.IS_BEYMEN) {
            productListModel.productMainImages?.replaceSizePlaceholders(deviceWidth.toString(), deviceHeight.toString())
        } else {
            productListModel.productMainImages?.replaceSizePlaceholders(deviceWidth.toString(), deviceHeight.toString())
        }

        // Reset every price-related view before a layout is chosen below. tvPriceNote goes
        // INVISIBLE rather than GONE, so it keeps its space whenever llPriceNotes is shown.
        holder.tvPrice1.visibility = View.GONE
        holder.tvPrice2.visibility = View.GONE
        holder.llPriceNotes.visibility = View.GONE
        holder.tvPriceNote.visibility = View.INVISIBLE
        holder.productDiscountRate.visibility = View.GONE
        holder.tvPriceNote.text = ""
        holder.tvPrice1.text = ""
        holder.tvPrice2.text = ""
        holder.tvPrice3.text = ""
        holder.llPricePromotions.visibility = View.GONE

        // A new pager adapter is built on each bind. A tap on the image forwards to
        // llProductView's click listener, which is set further down in this method, so it opens
        // the same product detail as the card.
        val productViewPagerAdapter = ProductViewPagerAdapter(deviceWidth, deviceHeight, object : CustomOnClickListener() {
            override fun onCustomClick(view: View?) {
                holder.llProductView.callOnClick()
            }

        })
        // The pager gets one image, or an empty list when productMainImages is null.
        productViewPagerAdapter.submitList(mutableListOf<String>().apply {
            productMainImage?.let { add(it) }
        })
        holder.vpProductImages.adapter = productViewPagerAdapter

        // The !! calls require isStrikeThroughPriceExists, discountRate and, on the three-price
        // path, showDefaultDiscountRate to be non-null; a null throws NullPointerException during
        // binding.
        if (productListModel.isStrikeThroughPriceExists!!) {
            // A non-empty discountRateText wins over a built label. When only the rate is
            // positive, the label is made from it, so a rate of 25 shows as "-%25". A rate of zero
            // or less leaves the label hidden by the reset above.
            if (productListModel.discountRate!! > 0 && !productListModel.discountRateText.isNullOrEmpty()) {
                holder.productDiscountRate.text = productListModel.discountRateText
                holder.productDiscountRate.visibility = View.VISIBLE
            } else if (productListModel.discountRate!! > 0) {
                holder.productDiscountRate.text = "-%" + productListModel.discountRate!!.toInt()
                holder.productDiscountRate.visibility = View.VISIBLE
            }

            // A non-zero secondPrice selects three prices: the struck original price, the struck
            // second price and the sale price in tvPrice3. Otherwise the branch below shows a
            // struck original price and the sale price.
            if (productListModel.secondPrice != null && productListModel.secondPrice != 0.0) {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.llPriceNotes.visibility = View.VISIBLE
                // When showDefaultDiscountRate is false, the discount text moves from the badge
                // into the price note, and the badge is hidden even if it was just made visible
                // above.
                if (!productListModel.showDefaultDiscountRate!!) {
                    holder.tvPriceNote.visibility = View.VISIBLE
                    holder.productDiscountRate.visibility = View.GONE
                    holder.tvPriceNote.text = productListModel.discountRateText
                }

                holder.tvPrice1.text = productListModel.originalPriceText
                holder.tvPrice2.text = productListModel.secondPriceText
                holder.tvPrice3.text = productListModel.salePriceText
                holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                holder.tvPrice1.textSize = 11f
                // paintFlags is assigned, not combined, so this replaces every other paint flag on
                // the view.
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color2))
                holder.tvPrice2.textSize = 12f
                holder.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
                holder.tvPrice3.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                holder.tvPrice3.textSize = 14f
            } else {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice1.text = productListModel.originalPriceText
                holder.tvPrice2.text = productListModel.salePriceText
                holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                holder.tvPrice1.textSize = 11f
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                holder.tvPrice2.textSize = 13f
                // Setting SUBPIXEL_TEXT_FLAG here also clears any strike-through that a reused
                // holder kept from an earlier bind.
                holder.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }

        } else {
            holder.tvPrice1.visibility = View.VISIBLE
            holder.tvPrice1.text = productListModel.originalPriceText
            holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
            holder.tvPrice1.textSize = 14f
            holder.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
        }

        // The listener is reassigned on each bind, so a reused holder opens the product bound to
        // it last.
        holder.llProductView.setOnClickListener {
            onProductItemClick(productListModel,it)
        }

        // Only the first top badge is checked. A 24Kargo badge shows its display name, and an
        // empty badge list hides the view.
        if (productListModel.topBadges.firstOrNull()?.BadgeType == "24Kargo") {
            holder.tvTwentyFourHourCargo.visibility = View.VISIBLE
            holder.tvTwentyFourHourCargo.text = productListModel.topBadges.firstOrNull()?.BadgeDisplayName
        } else {
            holder.tvTwentyFourHourCargo.visibility = View.GONE
        }

    }

    private fun onProductItemClick(productListModel: QuickSearchProductItem, view: View?) {
        openProductDetail(productListModel,view)
    }

    private fun openProductDetail(productListModel: QuickSearchProductItem, view: View?) {
        // Opens the detail screen using the item's productId turned into a string.
        NavigationHelper.openProductDetail(context,productListModel.productId.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false)
        return ViewHolder(view)
    }
    /**
     * Looks up each child view once when the holder is created, so binds do not search the view
     * tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var llProductView:LinearLayout = itemView.findViewById(R.id.llProductView)
        var vpProductImages = itemView.findViewById<ViewPager2>(R.id.vpProductImages)
        var productName: TextView = itemView.findViewById(R.id.productName)
        var tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
        var tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
        var tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
        var tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
        var llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
        var productCategory:TextView = itemView.findViewById(R.id.productCategory)
        var productDiscountRate: TextView = itemView.findViewById(R.id.productListDiscountRate)
        var llPricePromotions:LinearLayout = itemView.findViewById(R.id.llPricePromotions)
        var tvTwentyFourHourCargo:TextView = itemView.findViewById(R.id.tvTwentyFourHourCargo)

    }

}
