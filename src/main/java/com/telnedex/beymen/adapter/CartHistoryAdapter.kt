/*
 * Binds a mutable list of cart history entries into RecyclerView rows. Each row shows brand, name,
 * image, one of three price layouts, an optional cargo label and a size spinner that drives an
 * add-to-basket button. The adapter edits the list it was given: addAll appends to it, and the
 * delete and move-to-basket clicks tell the CartHistoryItemListener first, then remove the row's
 * entry and notify the RecyclerView. onBindViewHolder resets every price view before choosing a
 * layout, fills the spinner, and only then reads the spinner's selection to style the button.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.CartHistoryItem
import com.telnedex.beymen.model.responses.CartHistoryVariantItem
import com.telnedex.beymen.model.responses.productDetail.TopBadge
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.Utils

/**
 * favoritesList is changed in place, not copied, so the caller's list sees every insertion and
 * removal made here; the context supplies colors, strings and fonts.
 */
class CartHistoryAdapter(
    private val context: Context,
    private val favoritesList: MutableList<CartHistoryItem>,
    private val onClickInterface: CartHistoryItemListener
) :
    RecyclerView.Adapter<CartHistoryAdapter.ViewHolder>() {

    /**
     * Both callbacks run before the entry is removed, so an implementation can still read the
     * entry at the given position.
     */
    interface CartHistoryItemListener {
        /**
         * Gets the entry's ProductId, the VariantId of the spinner's selection at click time, and
         * the entry itself.
         */
        fun otItemClickDelete(
            productIdWillDelete: Int,
            variantId: Int,
            cartHistoryItem: CartHistoryItem
        )

        /**
         * listPosition is the position captured when the row was bound, and variantPosition is the
         * spinner index when the button was clicked.
         */
        fun onItemClickedWithVariant(view: View?, listPosition: Int, variantPosition: Int)
    }

    /**
     * Notifies only the appended range; e.g. with 5 rows and 3 new items, positions 5 to 7 are
     * reported as inserted. An empty list reports a range of zero items.
     */
    fun addAll(items: List<CartHistoryItem>) {
        val start = this.favoritesList.size
        this.favoritesList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int {
        return favoritesList.size
    }

    /**
     * Variants must be non-null or this throws. It installs the listener before preselecting, so
     * later selections restyle the button the same way onBindViewHolder does.
     */
    private fun fillSizeSpinner(holder: ViewHolder, position: Int) {
        val spinnerSizeAdapter = CartHistorySizeSpinnerAdapter(
            context,
            favoritesList[position].Variants!!
        )
        holder.spinnerSize.adapter = spinnerSizeAdapter
        holder.spinnerSize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                selectedPosition: Int,
                id: Long
            ) {
                // In-stock variants enable the button. Picking a variant with zero stock
                // disables it. A null quantity throws here.
                if (favoritesList[position].Variants?.get(selectedPosition)?.Quantity!! > 0) {
                    holder.spinnerSize.setSelection(selectedPosition)
                    holder.moveFavoriteToCart.isEnabled = true
                    holder.moveFavoriteToCart.setBackgroundResource(R.drawable.bordered_button_second)
                    holder.moveFavoriteToCart.text = context.getString(R.string.add_to_basket_camel_case)
                    holder.moveFavoriteToCart.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.black_third
                        )
                    )
                } else {
                    holder.moveFavoriteToCart.isEnabled = false
                    holder.moveFavoriteToCart.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.basket_item_attribute
                        )
                    )
                    holder.moveFavoriteToCart.setText(R.string.text_no_stock_variant_favorite_item)
                    holder.moveFavoriteToCart.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Every flagged variant is selected in turn, so when several have IsSelected true the last
        // one wins; a null flag throws. With none flagged the spinner keeps the position it
        // already has.
        for (i in 0 until favoritesList[position].Variants!!.size) {
            if (favoritesList[position].Variants!![i].IsSelected!!) {
                holder.spinnerSize.setSelection(i)
            }
        }

        holder.spinnerSize.outlineProvider = CartHistoryAdapterFillSizeSpinnerClosure2()
        // Together with the outline provider, this makes the spinner draw only inside the outline
        // it supplies.
        holder.spinnerSize.clipToOutline = true
    }

    /**
     * The listener runs while the entry is still in the list, then the entry is removed. The range
     * change asks the rows from position onward to rebind, so their click lambdas capture the
     * shifted positions; e.g. after removing row 2 of 6, the rows now at 2 to 4 rebind.
     */
    private fun removeItem(position: Int, variantId: Int) {
        // ProductId must be non-null or this throws before the listener is called.
        val productId = favoritesList[position].ProductId!!
        onClickInterface.otItemClickDelete(productId, variantId, favoritesList[position])
        favoritesList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    private fun moveToCart(listPosition: Int, variantPosition: Int) {
        val asd = this.favoritesList[listPosition]
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_favorite, parent, false
            )
        return ViewHolder(view)
    }

    /**
     * Views are recycled, so every view whose state depends on the entry is set on every bind:
     * reset first, then one price layout, image, click handlers, spinner, button state, cargo
     * label and fonts.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = favoritesList[position]

        holder.tvName.text = data.BrandName
        holder.tvCategory.text = data.DisplayName
        holder.tvBottomBadge.visibility = View.GONE
        holder.llPricePromotions.visibility = View.GONE
        // A null ProductId becomes the text "null" through toString.
        holder.itemView.setOnClickListener { v: View? ->
            NavigationHelper.openProductDetail(
                context,
                data.ProductId.toString()
            )
        }

        // Default set visibility to GONE
        holder.tvPrice1.visibility = View.GONE
        holder.tvPrice2.visibility = View.GONE
        holder.tvPrice3.visibility = View.GONE
        holder.tvPrice32.visibility = View.GONE
        holder.llPriceNotes.visibility = View.GONE
        holder.tvPriceNote.visibility = View.GONE
        holder.productDiscountRate.visibility = View.GONE
        holder.llProductDiscountRate.visibility = View.GONE
        // Texts are cleared too, so a recycled row never keeps the previous entry's prices.
        holder.tvPriceNote.text = ""
        holder.tvPrice1.text = ""
        holder.tvPrice2.text = ""
        holder.tvPrice3.text = ""
        holder.tvPrice32.text = ""


        // Equal prices show one price; otherwise a nonzero SecondPrice gives the three-price
        // layout and anything else the two-price one. E.g. OriginalPrice 100, ActualPrice 80,
        // SecondPrice null shows 100 struck through and 80 in the main price color.
        if (data.ActualPrice == data.OriginalPrice) {
            holder.tvPrice1.visibility = View.VISIBLE
            holder.tvPrice1.text = Utils.formatPriceTrimmed(data.OriginalPrice)
            holder.tvPrice1.setTextColor(
                ContextCompat.getColor(context, R.color.list_item_price_color3)
            )
            holder.tvPrice1.textSize = 14f
            // Assigning paintFlags replaces all flags, which drops any strike-through left from a
            // recycled row.
            holder.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
        } else {
            // The discount badge needs a positive rate; the three-price branch below may hide it
            // again.
            if (data.NewDiscountRate != null && data.NewDiscountRate!! > 0) {
                holder.productDiscountRate.text = data.NewDiscountRateText
                holder.productDiscountRate.visibility = View.VISIBLE
                holder.llProductDiscountRate.visibility = View.VISIBLE
            }
            if (data.SecondPrice != null && data.SecondPrice != 0.0) {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice32.visibility = View.VISIBLE
                holder.llPriceNotes.visibility = View.VISIBLE
                // With ShowDefaultDiscountRate false, the discount text moves into the price note,
                // tvPrice3 replaces tvPrice32, and the badge shown above is hidden. Both views get
                // ActualPrice below, so only visibility decides which one shows.
                if (!data.ShowDefaultDiscountRate) {
                    holder.tvPriceNote.visibility = View.VISIBLE
                    holder.tvPriceNote.text = data.NewDiscountRateText
                    holder.tvPrice3.visibility = View.VISIBLE
                    holder.tvPrice32.visibility = View.GONE
                    holder.productDiscountRate.visibility = View.GONE
                    holder.llProductDiscountRate.visibility = View.GONE
                }
                holder.tvPrice1.text = Utils.formatPriceTrimmed(data.OriginalPrice)
                holder.tvPrice2.text = Utils.formatPriceTrimmed(data.SecondPrice)
                holder.tvPrice3.text = Utils.formatPriceTrimmed(data.ActualPrice)
                holder.tvPrice32.text = Utils.formatPriceTrimmed(data.ActualPrice)

                holder.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color1
                    )
                )
                holder.tvPrice1.textSize = 11f
                // Original and second price are both struck through; only the actual price stays
                // plain.
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color2
                    )
                )
                holder.tvPrice2.textSize = 12f
                holder.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.typeface = ResourcesCompat.getFont(
                    context,
                    R.font.ttnorms_normal
                )
                holder.tvPrice3.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                holder.tvPrice3.textSize = 14f
                holder.tvPrice32.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                holder.tvPrice32.textSize = 14f
            } else {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice1.text = Utils.formatPriceTrimmed(data.OriginalPrice)
                holder.tvPrice2.text = Utils.formatPriceTrimmed(data.ActualPrice)
                holder.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color1
                    )
                )
                holder.tvPrice1.textSize = 11f
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                holder.tvPrice2.textSize = 14f
                holder.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
        }
        // The same placeholder is shown while loading and when loading fails.
        val config = RequestOptions().placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder)
        ImageViewManager.loadImageInto(context, config, data.Image, holder.ivProduct)
        holder.ivDelete.setOnClickListener {

            // The variant is read at click time, so it follows the user's spinner choice; null
            // Variants or a null VariantId throws.
            val variantId: Int = data.Variants?.get(holder.spinnerSize.selectedItemPosition)?.VariantId!!
            removeItem(position, variantId)
        }
        // Same order as removeItem: the listener gets the position and variant index before the
        // entry is removed, but otItemClickDelete is not called.
        holder.moveFavoriteToCart.setOnClickListener { view: View? ->
            onClickInterface.onItemClickedWithVariant(view, position, holder.spinnerSize.selectedItemPosition)
            favoritesList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount)
        }

        // Must run before the block below, which reads the selection this call sets.
        fillSizeSpinner(holder, position)

        // Styles the button at once from the preselected variant, matching the listener's two
        // states: quantity below 1 disables it with the no-stock text, anything else enables it. A
        // null quantity throws.
        if (data.Variants != null && data.Variants!!.isNotEmpty()) {

            val selectedQuantity = data.Variants!![holder.spinnerSize.selectedItemPosition].Quantity!!

            if (selectedQuantity < 1) {
                holder.moveFavoriteToCart.isEnabled = false
                holder.moveFavoriteToCart.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.basket_item_attribute
                    )
                )
                holder.moveFavoriteToCart.setText(R.string.text_no_stock_variant_favorite_item)
                holder.moveFavoriteToCart.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            } else {
                holder.moveFavoriteToCart.isEnabled = true
                holder.moveFavoriteToCart.setBackgroundResource(R.drawable.bordered_button_second)
                holder.moveFavoriteToCart.text = context.getString(R.string.add_to_basket_camel_case)
                holder.moveFavoriteToCart.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_third
                    )
                )
            }

        }

        // Only a BadgeType of exactly "24Kargo" shows the label, with BadgeDisplayName as text; a
        // null topBadge hides it.
        if (data.topBadge?.BadgeType == "24Kargo") {
            holder.tvTwentyFourHourCargo.visibility = View.VISIBLE
            holder.tvTwentyFourHourCargo.text = data.topBadge?.BadgeDisplayName
        } else {
            holder.tvTwentyFourHourCargo.visibility = View.GONE
        }




        // BrandName must be non-null or each call throws. The later calls pick values from
        // paintFlags; since the branches above assign flags whole, comparing with
        // STRIKE_THRU_TEXT_FLAG matches exactly the struck-through prices. E.g. a struck tvPrice1
        // gets 500 and 400, a plain one 500 and 700.
        KotlinUtils.typeFace(context, holder.tvName, false, data.BrandName!!, 500, 700, false)
        KotlinUtils.typeFace(context, holder.tvCategory, false, data.BrandName!!, 400, null, false)
        KotlinUtils.typeFace(
            context,
            holder.tvPrice1,
            false,
            data.BrandName!!,
            500,
            if (holder.tvPrice1.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
            false
        )
        KotlinUtils.typeFace(
            context,
            holder.tvPrice2,
            false,
            data.BrandName!!,
            if (holder.tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500,
            if (holder.tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
            false
        )
        KotlinUtils.typeFace(context, holder.tvPrice3, false, data.BrandName!!, 500, 700, false)
        KotlinUtils.typeFace(context, holder.tvPrice32, false, data.BrandName!!, 500, 700, false)
        KotlinUtils.typeFace(context, holder.tvPriceNote, false, data.BrandName!!, 400, null, false)
        KotlinUtils.typeFace(context, holder.tvBottomBadge, false, data.BrandName!!, 400, null, false)
        KotlinUtils.typeFace(context, holder.productDiscountRate, true, data.BrandName!!, 500, null, false)
        KotlinUtils.typeFace(context, holder.moveFavoriteToCart, false, data.BrandName!!, 500, 700, false)
    }

    /**
     * Each view is looked up once when the holder is created and reused on every bind. The button
     * comes from R.id.moveToCart, and the discount views from the productListDiscountRate ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivProduct: ImageView
        val tvName: TextView
        val ivDelete: ImageView
        val tvCategory: TextView
        var tvPrice1: TextView
        var tvPrice2: TextView
        var tvPrice3: TextView
        var tvPrice32: TextView
        var tvPriceNote: TextView
        var llPriceNotes: LinearLayout
        val spinnerSize: AppCompatSpinner
        val moveFavoriteToCart: Button
        var productDiscountRate: TextView
        var llProductDiscountRate: LinearLayout
        var tvTwentyFourHourCargo: TextView
        var tvBottomBadge: TextView
        var llPricePromotions: LinearLayout

        init {
            ivProduct = itemView.findViewById(R.id.ivProduct)
            tvName = itemView.findViewById(R.id.tvName)
            ivDelete = itemView.findViewById(R.id.ivDelete)
            tvCategory = itemView.findViewById(R.id.tvCategory)
            tvPrice1 = itemView.findViewById(R.id.tvPrice1)
            tvPrice2 = itemView.findViewById(R.id.tvPrice2)
            tvPrice3 = itemView.findViewById(R.id.tvPrice3)
            tvPrice32 = itemView.findViewById(R.id.tvPrice32)
            tvPriceNote = itemView.findViewById(R.id.tvPriceNote)
            llPriceNotes = itemView.findViewById(R.id.llPriceNotes)
            spinnerSize = itemView.findViewById(R.id.spinnerSize)
            moveFavoriteToCart = itemView.findViewById(R.id.moveToCart)
            productDiscountRate = itemView.findViewById(R.id.productListDiscountRate)
            llProductDiscountRate = itemView.findViewById(R.id.llProductListDiscountRate)
            tvTwentyFourHourCargo = itemView.findViewById(R.id.tvTwentyFourHourCargo)
            tvBottomBadge = itemView.findViewById(R.id.tvBottomBadge)
            llPricePromotions = itemView.findViewById(R.id.llPricePromotions)
        }
    }
}
