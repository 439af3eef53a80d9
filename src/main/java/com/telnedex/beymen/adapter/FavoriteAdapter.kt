/*
 * Shows favorite products as RecyclerView rows, each with brand, name, a price block, an optional
 * promotion row, badges, a size spinner and an add-to-cart button. onCreateViewHolder inflates
 * item_favorite and ViewHolder looks up its views once. onBindViewHolder then resets and refills
 * those views from the FavoriteItem at that index, and fillSizeSpinner wires the variant spinner
 * whose chosen size decides whether the button is enabled. Delete and add-to-cart clicks report to
 * the FavoriteItemListener first, then remove the entry from favoritesList and send notify calls
 * so RecyclerView animates and rebinds. favoritesList is the caller's own list reference, so
 * removals and addAll change it in place.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Outline
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.FavoriteItem
import com.telnedex.beymen.model.responses.VariantItem
import com.telnedex.beymen.utils.BadgeType
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.Utils
import java.util.Locale

/**
 * Holds the list reference it was given rather than a copy, so every removeAt and addAll here is
 * seen by whoever else holds favoritesList; the count shown is always favoritesList.size.
 */
class FavoriteAdapter(
    private val context: Context,
    private val favoritesList: MutableList<FavoriteItem>,
    private val onClickInterface: FavoriteItemListener
) : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {

    /**
     * Callbacks fired from row clicks; both are called before the entry leaves favoritesList, so
     * implementations can still read it at the passed position.
     */
    interface FavoriteItemListener {
        /**
         * Receives the ProductId read from the item together with the item itself, just before
         * removeItem drops that row.
         */
        fun otItemClickDelete(productIdWillDelete: Int, favoriteItem: FavoriteItem)

        /**
         * Receives the clicked button, the row index at click time and the spinner's selected
         * index, which indexes that item's Variants list.
         */
        fun onItemClickedWithVariant(v: View, listPosition: Int, variantPosition: Int)
    }

    /**
     * Builds a spinner adapter over the item's Variants, pre-selects the flagged variant and
     * rounds the spinner's corners. Variants must be non-null and every IsSelected non-null, or
     * the !! checks throw.
     */
    private fun fillSizeSpinner(holder: ViewHolder, position: Int) {
        val adapter = FavoriteSizeSpinnerAdapter(context, favoritesList[position].Variants as MutableList<VariantItem>)
        holder.spinnerSize.adapter = adapter

        // Stokta olan bir beden seçildiğinde sepete ekle butonunu aktif ediyoruz
        holder.spinnerSize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Runs when the user picks a size and also after setSelection, restyling the shared
            // button for the chosen variant's stock.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, sizeIndex: Int, l: Long) {
                // In-stock sizes enable the button and sizes with quantity 0 disable it.
                // Throws if the chosen variant or its quantity is null.
                if (favoritesList[position].Variants?.get(sizeIndex)?.Quantity!! > 0) {
                    holder.spinnerSize.setSelection(sizeIndex)
                    holder.moveFavoriteToCart.isEnabled = true
                    holder.moveFavoriteToCart.setBackgroundResource(R.drawable.bordered_button_second)
                    holder.moveFavoriteToCart.text = context.getString(R.string.add_to_basket_camel_case)
                    holder.moveFavoriteToCart.setTextColor(ContextCompat.getColor(context, R.color.black_third))
                } else {
                    holder.moveFavoriteToCart.isEnabled = false
                    holder.moveFavoriteToCart.setBackgroundColor(ContextCompat.getColor(context, R.color.basket_item_attribute))
                    holder.moveFavoriteToCart.setText(R.string.text_no_stock_variant_favorite_item)
                    holder.moveFavoriteToCart.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Selects each variant whose IsSelected is true; if several are flagged the last one wins,
        // and if none are, the spinner keeps its default selection.
        for (i in 0 until favoritesList[position].Variants!!.size) {
            if (favoritesList[position].Variants!![i].IsSelected!!) {
                holder.spinnerSize.setSelection(i)
            }
        }
        // Corner radius is 4 dp in pixels: density 2 gives 8 px, density 3 gives 12 px, recomputed
        // from the view's current size each time the outline is asked for.
        holder.spinnerSize.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.resources.displayMetrics.density * 4)
            }
        }
        // Without this flag the outline would only shape the shadow; with it, the spinner's
        // drawing is clipped to the rounded rectangle.
        holder.spinnerSize.clipToOutline = true
    }

    private fun moveToCart(listPosition: Int, variantPosition: Int) {
        val item = favoritesList[listPosition]
    }

    /**
     * The add-to-cart button's work for HolderClickListener: the listener is told first, then the
     * row is removed.
     */
    fun onMoveToCartClick(position: Int, holder: ViewHolder, view: View) {
        onClickInterface.onItemClickedWithVariant(view, position, holder.spinnerSize.selectedItemPosition)
        favoritesList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds rows from the removed index on, so their click listeners and spinner listeners
        // pick up the shifted positions.
        notifyItemRangeChanged(position, itemCount)
    }

    fun removeItem(position: Int) {
        // Read before removal because the index no longer points at this item afterwards; a null
        // ProductId throws here and nothing is removed.
        val productIdWillDelete = favoritesList[position].ProductId!!

        onClickInterface.otItemClickDelete(productIdWillDelete, favoritesList[position])

        // Removal comes after the callback, so the listener still sees the full list;
        // notifyItemRemoved then animates the gap and the range call rebinds later rows.
        favoritesList.removeAt(position);
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    fun addAll(items: List<FavoriteItem>) {
        // The first new index is the old size: with 5 entries and 3 added, rows 5 to 7 are
        // announced as inserted. An empty items list notifies a zero-length range.
        val start = favoritesList.size
        favoritesList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }


    /**
     * Caches each row's view references once per inflated row so onBindViewHolder does no
     * findViewById calls; the IDs must exist in item_favorite.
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
        var llPriceContainer: LinearLayout
        var llPriceNotes: LinearLayout
        val spinnerSize: AppCompatSpinner
        val moveFavoriteToCart: Button
        var productDiscountRate: TextView

        var llPricePromotions: LinearLayout
        var tvPricePromotions: TextView
        var tvPriceNotePromotions: TextView
        var tvBottomBadge: TextView
        var tvTwentyFourHourCargo: TextView
        var rlPromotions: RelativeLayout
        var llProductDiscountRate: LinearLayout

        /**
         * Every lookup targets the row's root view; a missing ID yields null and fails at the
         * non-null property type.
         */
        init {
            ivProduct = itemView.findViewById(R.id.ivProduct)
            tvName = itemView.findViewById(R.id.tvName)
            tvCategory = itemView.findViewById(R.id.tvCategory)
            tvPrice1 = itemView.findViewById(R.id.tvPrice1)
            tvPrice2 = itemView.findViewById(R.id.tvPrice2)
            tvPrice3 = itemView.findViewById(R.id.tvPrice3)
            tvPrice32 = itemView.findViewById(R.id.tvPrice32)
            llPriceContainer = itemView.findViewById(R.id.llPriceContainer)
            ivDelete = itemView.findViewById(R.id.ivDelete)
            moveFavoriteToCart = itemView.findViewById(R.id.moveToCart)
            spinnerSize = itemView.findViewById(R.id.spinnerSize)
            productDiscountRate = itemView.findViewById(R.id.productListDiscountRate)
            llPriceNotes = itemView.findViewById(R.id.llPriceNotes)
            tvPriceNote = itemView.findViewById(R.id.tvPriceNote)
            llPricePromotions = itemView.findViewById(R.id.llPricePromotions)
            tvPriceNotePromotions = itemView.findViewById(R.id.tvPriceNotePromotions)
            tvPricePromotions = itemView.findViewById(R.id.tvPricePromotions)
            tvTwentyFourHourCargo = itemView.findViewById(R.id.tvTwentyFourHourCargo)
            rlPromotions = itemView.findViewById(R.id.rlPromotions)
            llProductDiscountRate = itemView.findViewById(R.id.llProductListDiscountRate)
            tvBottomBadge = itemView.findViewById(R.id.tvBottomBadge)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself, while parent
     * still supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_favorite, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return favoritesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are reused, so every view touched below is first reset or set on every path to
        // keep the previous row's state from showing.
        val item = favoritesList[position]
        holder.tvName.text = item.Brand
        holder.tvCategory.text = item.DisplayName
        // Opens detail for the product ID captured at bind time; the whole row is clickable, with
        // delete and cart buttons handling their own clicks.
        holder.itemView.setOnClickListener {
            NavigationHelper.openProductDetail(context, item.ProductId.toString())
        }

        // Clears all price views and the discount badge before the branches below turn on only the
        // ones this item needs.
        holder.tvPrice1.visibility = View.GONE
        holder.tvPrice2.visibility = View.GONE
        holder.tvPrice3.visibility = View.GONE
        holder.tvPrice32.visibility = View.GONE
        holder.llPriceNotes.visibility = View.GONE
        holder.tvPriceNote.visibility = View.GONE
        holder.productDiscountRate.visibility = View.GONE
        holder.llProductDiscountRate.visibility = View.GONE
        holder.tvPriceNote.text = ""
        holder.tvPrice1.text = ""
        holder.tvPrice2.text = ""
        holder.tvPrice3.text = ""
        holder.tvPrice32.text = ""

        // The promotion row starts hidden and is shown only when the promotion block further down
        // matches.
        holder.llPricePromotions.visibility = View.GONE
        // Fixed container height of 36 dp computed from density, for example density 2 gives
        // round(36 * 2) = 72 px. Only the equal-price branch below switches it
        // back to WRAP_CONTENT.
        holder.llPriceContainer.layoutParams.height = Math.round(36 * context.resources.displayMetrics.density)

        // Three layouts come from here: equal prices show one price; a discounted item shows
        // original plus sale price, and with a non-zero SecondPrice also the second price.
        if (item.SalePrice != item.OriginalPrice) {

            // The discount badge appears only for a positive rate; null or 0 leaves it hidden from
            // the reset above.
            if (item.NewDiscountRate != null && item.NewDiscountRate!! > 0) {
                holder.productDiscountRate.text = item.NewDiscountRateText
                holder.productDiscountRate.visibility = View.VISIBLE
                holder.llProductDiscountRate.visibility = View.VISIBLE
            }
            // A null SecondPrice or exactly 0.0 falls to the two-price layout in the else branch.
            if (item.SecondPrice != null && item.SecondPrice!! != 0.0) {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice32.visibility = View.VISIBLE
                holder.llPriceNotes.visibility = View.VISIBLE
                // When the default rate is not shown, the rate text moves into the price note,
                // tvPrice3 replaces tvPrice32 for the sale price, and the discount badge set above
                // is hidden again.
                if(!item.ShowDefaultDiscountRate) {
                    holder.tvPriceNote.visibility = View.VISIBLE
                    holder.tvPriceNote.text = item.NewDiscountRateText
                    holder.tvPrice3.visibility = View.VISIBLE
                    holder.tvPrice32.visibility = View.GONE
                    holder.productDiscountRate.visibility = View.GONE
                    holder.llProductDiscountRate.visibility = View.GONE
                }

                // Both tvPrice3 and tvPrice32 get the sale price, so whichever of the two is
                // visible shows the same value.
                holder.tvPrice1.text = Utils.formatPriceTrimmed(item.OriginalPrice)
                holder.tvPrice2.text = Utils.formatPriceTrimmed(item.SecondPrice)
                holder.tvPrice3.text = Utils.formatPriceTrimmed(item.SalePrice)
                holder.tvPrice32.text = Utils.formatPriceTrimmed(item.SalePrice)

                holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                holder.tvPrice1.setTextSize(11f)
                // Assigning paintFlags replaces all flags instead of adding one; the font step at
                // the end relies on this by comparing paintFlags to STRIKE_THRU_TEXT_FLAG exactly.
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                holder.tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color2))
                holder.tvPrice2.setTextSize(12f)
                holder.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                val face = ResourcesCompat.getFont(context, R.font.ttnorms_normal)
                holder.tvPrice2.typeface = face

                holder.tvPrice3.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                holder.tvPrice3.setTextSize(14f)

                holder.tvPrice32.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                holder.tvPrice32.setTextSize(14f)
            } else {
                // Two-price layout: struck-through original price at 11 sp, then the sale price at
                // 13 sp with strike-through cleared by the flag assignment.
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE

                holder.tvPrice1.text = Utils.formatPriceTrimmed(item.OriginalPrice)
                holder.tvPrice2.text = Utils.formatPriceTrimmed(item.SalePrice)

                holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                holder.tvPrice1.setTextSize(11f)
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                holder.tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                holder.tvPrice2.setTextSize(13f)
                holder.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }


        } else {
            // Equal prices show a single price, so the container drops the fixed 36 dp height and
            // wraps its content instead.
            holder.llPriceContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.tvPrice1.visibility = View.VISIBLE

            holder.tvPrice1.text = Utils.formatPriceTrimmed(item.OriginalPrice)

            holder.tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
            holder.tvPrice1.setTextSize(14f)
            holder.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
        }

        /**Promotions BEGIN */
        if (BeymenApplication.promotionProductEnabled && item.ProductPromotions != null && item.ProductPromotions!!.size > 0 && item.ProductPromotions!![0].ShowOnApp) {
            // Only the first promotion is used, and only when the app-wide flag is on and the
            // promotion is marked ShowOnApp; otherwise the row stays hidden.
            val productPromotion = item.ProductPromotions!![0]
            holder.llPricePromotions.visibility = View.VISIBLE
            // ShowPrice decides the form: a title with the promoted price on a background colour,
            // or a description only inside a brown border.
            if (productPromotion.ShowPrice) {
                holder.tvPricePromotions.visibility = View.VISIBLE
                holder.tvPriceNotePromotions.text = productPromotion.CampaignTitle
                holder.tvPriceNotePromotions.setTextColor(ContextCompat.getColor(context, R.color.list_item_discount_note))

                holder.tvPricePromotions.text = productPromotion.PromotedPriceText
                holder.rlPromotions.setBackgroundColor(ContextCompat.getColor(context, R.color.promotions_bg))
            } else {
                // A blank description hides the promotion row.
                if (productPromotion?.CampaignDesc != null && productPromotion.CampaignDesc!!.trim() != "") {
                    holder.tvPricePromotions.visibility = View.GONE
                    // Uses Turkish casing rules, so a dotted lowercase i becomes a dotted capital
                    // İ rather than a plain I.
                    holder.tvPriceNotePromotions.text = productPromotion.CampaignDesc!!.uppercase(
                        Locale.forLanguageTag("tr")
                    )
                    holder.tvPriceNotePromotions.setTextColor(ContextCompat.getColor(context, R.color.grey_brown))

                    holder.rlPromotions.background = ContextCompat.getDrawable(context, R.drawable.brown_border_all)
                } else {
                    holder.llPricePromotions.visibility = View.GONE
                }
            }
        }
        /**Promotions END */

        val imageRequestOptions = RequestOptions()
        // The same placeholder drawable is used while loading and when loading fails, so a row
        // never keeps the previous row's image.
        imageRequestOptions.placeholder(R.drawable.product_placeholder)
        imageRequestOptions.error(R.drawable.product_placeholder)
        ImageViewManager.loadImageInto(context, imageRequestOptions, item.Image, holder.ivProduct)

        holder.ivDelete.setOnClickListener {
            // Reads the position at click time rather than the bound one, because earlier removals
            // shift rows; NO_POSITION means the holder is no longer bound and the click is
            // ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            removeItem(currentPosition)
        }
        // The listener reads the holder's current position; the entry is removed here after the
        // callback, so the callback must read favoritesList before it returns.
        // notifyItemRangeChanged rebinds the following rows.
        holder.moveFavoriteToCart.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClickInterface.onItemClickedWithVariant(view, currentPosition, holder.spinnerSize.selectedItemPosition)
            favoritesList.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
            notifyItemRangeChanged(currentPosition, itemCount)
        }

        // Must run before the stock check below, since that check reads the selection which
        // fillSizeSpinner sets synchronously.
        fillSizeSpinner(holder, position)

        // Sets the button state right away for the pre-selected variant instead of waiting for the
        // spinner's selection callback. Needs at least one variant and a non-null Quantity; a
        // quantity of 0 or less disables the button.
        val qty = item.Variants!![holder.spinnerSize.selectedItemPosition].Quantity!!
        if (qty < 1) {
            holder.moveFavoriteToCart.isEnabled = false
            holder.moveFavoriteToCart.setBackgroundColor(ContextCompat.getColor(context, R.color.basket_item_attribute))
            holder.moveFavoriteToCart.setText(R.string.text_no_stock_variant_favorite_item)
            holder.moveFavoriteToCart.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.moveFavoriteToCart.isEnabled = true
            holder.moveFavoriteToCart.setBackgroundResource(R.drawable.bordered_button_second)
            holder.moveFavoriteToCart.text = context.getString(R.string.add_to_basket_camel_case)
            holder.moveFavoriteToCart.setTextColor(ContextCompat.getColor(context, R.color.black_third))
        }

        /**24Kargo ve BottomBadge gösterimini yönetir */
        if (item.TopBadge?.BadgeType == "24Kargo") {
            // Shown only when the top badge's type equals "24Kargo"; a null TopBadge makes the
            // comparison false, so the label is hidden.
            holder.tvTwentyFourHourCargo.visibility = View.VISIBLE
            holder.tvTwentyFourHourCargo.text = item.TopBadge?.BadgeDisplayName
        } else {
            holder.tvTwentyFourHourCargo.visibility = View.GONE
        }

        // The elvis branch runs only when BottomBadge is null, since the run block returns the
        // when result, which is never null.
        item.BottomBadge?.run {
            // Default visibility: hidden when the item has any promotions, shown otherwise; the
            // when below may override it.
            if (!item.ProductPromotions.isNullOrEmpty()) {
                holder.tvBottomBadge.visibility = View.GONE
            } else holder.tvBottomBadge.visibility = View.VISIBLE
            holder.tvBottomBadge.text = BadgeDisplayName

            // The subject is the badge's own BadgeType property from the run receiver; the enum is
            // written with its full package path so its name is not read as that property.
            // TUKENMEK_UZERE and DOGAYA_SEVGI force the badge visible even when promotions exist.
            when (BadgeType) {
                com.telnedex.beymen.utils.BadgeType.TUKENMEK_UZERE.type -> {
                    holder.tvBottomBadge.visibility = View.VISIBLE
                    holder.tvBottomBadge.setTextColor(ContextCompat.getColor(context, R.color.bottom_badge_border_red))
                    holder.tvBottomBadge.setBackgroundResource(R.drawable.red_border_all)
                }
                com.telnedex.beymen.utils.BadgeType.DOGAYA_SEVGI.type -> {
                    holder.tvBottomBadge.visibility = View.VISIBLE
                    holder.tvBottomBadge.setTextColor(ContextCompat.getColor(context, R.color.bottom_badge_border_green))
                    holder.tvBottomBadge.setBackgroundResource(R.drawable.green_border_all)
                }
                com.telnedex.beymen.utils.BadgeType.PROMOTION.type -> {
                    if (!item.ProductPromotions.isNullOrEmpty()) {
                        holder.tvBottomBadge.visibility = View.GONE
                    } else {
                        holder.tvBottomBadge.visibility = View.VISIBLE
                        holder.tvBottomBadge.setTextColor(ContextCompat.getColor(context, R.color.grey_brown))
                        holder.tvBottomBadge.setBackgroundResource(R.drawable.brown_border_all)
                    }
                }
                else -> {
                    // Other types keep the visibility chosen above and only get the brown style.
                    holder.tvBottomBadge.setTextColor(ContextCompat.getColor(context, R.color.grey_brown))
                    holder.tvBottomBadge.setBackgroundResource(R.drawable.brown_border_all)
                }
            }
        } ?: run {
            // bottomBadge == null
            holder.tvBottomBadge.visibility = View.GONE
        }

        // Fonts are applied last because the weights depend on paint flags set by the price
        // branches. Brand must be non-null or each !! here throws.
        KotlinUtils.typeFace(context, holder.tvName, false, item.Brand!!, 500, 700, false)
        KotlinUtils.typeFaceSingleWeight(context, holder.tvCategory, item.Brand!!, 400, false)
        // A struck-through tvPrice1 gets 500 and 400, otherwise 500 and 700; the equal-price
        // branch clears the flag, so its single price gets 700.
        KotlinUtils.typeFace(context, holder.tvPrice1, false, item.Brand!!, 500, if(holder.tvPrice1.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700, false)
        // Struck-through tvPrice2 gets 400 for both weights; in the two-price layout its flag is
        // SUBPIXEL_TEXT_FLAG, so it gets 500 and 700 instead.
        KotlinUtils.typeFace(context, holder.tvPrice2, false, item.Brand!!, if(holder.tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500
                , if(holder.tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700, false)
        KotlinUtils.typeFace(context, holder.tvPrice3, false, item.Brand!!, 500, 700, false)
        KotlinUtils.typeFace(context, holder.tvPrice32, false, item.Brand!!, 500, 700, false)
        KotlinUtils.typeFaceSingleWeight(context, holder.tvPricePromotions, item.Brand!!, 500, false)
        KotlinUtils.typeFaceSingleWeight(context, holder.tvPriceNote, item.Brand!!, 400, false)
        KotlinUtils.typeFaceSingleWeight(context, holder.tvPriceNotePromotions, item.Brand!!, 500, false)
        KotlinUtils.typeFaceSingleWeight(context, holder.tvBottomBadge, item.Brand!!, 400, false)
        KotlinUtils.typeFace(context, holder.moveFavoriteToCart, false, item.Brand!!, 500, 700, false)
        KotlinUtils.typeFace(context, holder.productDiscountRate, true, item.Brand!!, 500, 700, false)
    }
}
