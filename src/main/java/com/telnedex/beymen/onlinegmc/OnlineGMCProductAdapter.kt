/*
 * Binds a list of products into recycler rows that show an image, brand, name, a price layout, a
 * size spinner and an add-to-cart button whose look follows a ProductStatus. onBindViewHolder
 * picks a starting status from the product's added and out-of-stock flags. bindSizes then loads
 * the variants into the spinner, refines the status from the selected variant and calls
 * updateActionButton to apply it. A spinner listener, installed on each bind, rewrites the
 * variants' IsSelected flags, recomputes the status, refreshes the button and reports the change
 * through onAction. status and selectedVariant are single adapter fields shared by all rows, so
 * each must be set just before updateActionButton reads it for the row at hand.
 */
package com.telnedex.beymen.onlinegmc

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.HolderClickListener
import com.telnedex.beymen.adapter.OnlineGMCSpinnerAdapter
import com.telnedex.beymen.model.responses.onlineGMC.Product
import com.telnedex.beymen.model.responses.onlineGMC.Variant
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager

/**
 * The list itself is only read, but the Product objects in it are written. bindSizes replaces
 * Variants with a copy that has the placeholder inserted, and the spinner listener changes isAdded
 * and each variant's IsSelected, so later binds of the same product see those choices. This
 * adapter only calls onAction with ChangeProductVariant.
 */
class OnlineGMCProductAdapter(
    val context: Context,
    val productList: List<Product>,
    val onAction: (OnlineGMCActions) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Looks up every child view once when the holder is created, so rebinding a recycled row only
     * sets values; all ids come from layout_online_gmc_products, which onCreateViewHolder
     * inflates.
     */
    class ProductListViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val productImage: ImageView = view.findViewById(R.id.ivProductImage)
        val productName: TextView = view.findViewById(R.id.tvProductName)
        val productDescription: TextView = view.findViewById(R.id.tvProductDescription)
        val discountValue: TextView = view.findViewById(R.id.tvProductDiscountValue)
        val price1: TextView = view.findViewById(R.id.tvPrice1)
        val price2: TextView = view.findViewById(R.id.tvPrice2)
        val price3: TextView = view.findViewById(R.id.tvPrice3)
        /**
         * Carries the same actual-price text as price3; in the second-price layout exactly one of
         * the two is visible, and ShowDefaultDiscountRate decides which.
         */
        val price32: TextView = view.findViewById(R.id.tvPrice32)
        val priceNote: TextView = view.findViewById(R.id.tvPriceNote)
        /**
         * Container that is made visible only in the second-price layout.
         */
        val priceNotes: LinearLayout = view.findViewById(R.id.llPriceNotes)

        val warningArea: RelativeLayout = view.findViewById(R.id.rlWarningArea)
        val warningMessage: TextView = view.findViewById(R.id.tvWarningMessage)

        val sizeSpinner: Spinner = view.findViewById(R.id.spProductSize)
        val addToCartButton: Button = view.findViewById(R.id.btnAddToCard)
        val outOfStockText: TextView = view.findViewById(R.id.tvOutOfStock)
    }

    /**
     * Shared by all rows rather than kept per row. bindSizes resets it to null when a product has
     * variants, and updateActionButton reads it for the warning text, so it holds the variant of
     * whichever row was bound or changed last.
     */
    var selectedVariant: Variant? = null
    /**
     * Also shared by all rows; updateActionButton does nothing when it is null, and every path
     * that calls updateActionButton assigns it first.
     */
    var status: ProductStatus? = ProductStatus.ADD_TO_CART

    private fun bindSizes(holder: ProductListViewHolder, product: Product) {
        // With null Variants nothing here runs: the spinner keeps its previous adapter and
        // updateActionButton is not reached for this row.
        product.Variants?.let { variantList ->
            selectedVariant = null
            // Placeholder entry for the head of the spinner; both of its texts are the select-size
            // string, and only its ValueText is compared below.
            val selectSizeWarning =
                Variant(
                    context.getString(R.string.select_size_warning),
                    false,
                    -1,
                    context.getString(R.string.select_size_warning),
                    -1
                )

            // Reads the first entry before inserting, and an empty list gets the placeholder. The
            // check keeps a rebind from adding a second placeholder by matching its value text.
            if (variantList.firstOrNull()?.ValueText != selectSizeWarning.ValueText) {
                product.Variants = product.Variants?.toMutableList()?.apply { add(0, selectSizeWarning) }
            }
            // When several variants have IsSelected, the last one becomes selectedVariant. A
            // selected variant with Quantity 0 sets the stock-out status even if the row started
            // as ADDED_TO_CART, though the second loop can override that.
            product.Variants?.forEachIndexed { index, variant ->
                if (variant.IsSelected) {
                    selectedVariant = variant
                }

                if (variant.Quantity == 0 && variant.IsSelected) {
                    selectedVariant = variant
                    status = ProductStatus.STOCK_OUT_CAUSE_OF_SIZE_COLOR
                }
            }

            // The !! holds because this block only runs with non-null Variants, and the
            // reassignment above always produces a non-null list.
            val spinnerAdapter = OnlineGMCSpinnerAdapter(context, product.Variants!!)
            holder.sizeSpinner.adapter = spinnerAdapter

            // Matches by ValueText, so with a duplicate ValueText the last matching index ends up
            // selected. isAdded wins over stock here, so an added product whose selected variant
            // has Quantity 0 shows ADDED_TO_CART. When nothing matches, status keeps its earlier
            // value and setSelection is not called.
            product.Variants?.forEachIndexed { index, variant ->
                if (selectedVariant?.ValueText == variant.ValueText) {
                    if (product.isAdded != null && product.isAdded!!) {
                        status = ProductStatus.ADDED_TO_CART
                    } else {
                        if (variant.Quantity == 0 && variant.IsSelected) {
                            status = ProductStatus.STOCK_OUT_CAUSE_OF_SIZE_COLOR
                        } else {
                            status = ProductStatus.ADD_TO_CART
                        }
                    }
                    holder.sizeSpinner.setSelection(index)
                }
            }

            // Called last so that the stock-out branch's setSelection(0) overrides the index
            // chosen above and moves the spinner back to the first entry.
            updateActionButton(holder)
        }
    }

    /**
     * Maps status onto the button text, the enabled state, and the visibility of the spinner, the
     * out-of-stock text and the warning area. Every branch sets all of these, so they overwrite
     * what a recycled row showed. Only the two stock-out branches set the button background.
     */
    private fun updateActionButton(holder: ProductListViewHolder) {
        when (status) {
            ProductStatus.ADD_TO_CART -> {
                holder.addToCartButton.text = context.getString(R.string.add_to_basket)
                holder.sizeSpinner.visibility = View.VISIBLE
                holder.outOfStockText.visibility = View.GONE
                holder.addToCartButton.isEnabled = true
                holder.warningArea.visibility = View.GONE

            }

            // This branch hides warningArea and does not change the button background.
            ProductStatus.ADDED_TO_CART -> {
                holder.addToCartButton.text = context.getString(R.string.added_to_basket)
                holder.warningArea.visibility = View.GONE
                holder.sizeSpinner.visibility = View.VISIBLE
                holder.outOfStockText.visibility = View.GONE
                holder.addToCartButton.isEnabled = true
            }

            ProductStatus.STOCK_OUT -> {
                holder.addToCartButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.basket_item_attribute
                    )
                )
                holder.addToCartButton.text = context.getString(R.string.stock_out)
                holder.sizeSpinner.visibility = View.GONE
                holder.outOfStockText.visibility = View.VISIBLE
                holder.warningArea.visibility = View.GONE
                holder.addToCartButton.isEnabled = false
            }

            ProductStatus.STOCK_OUT_CAUSE_OF_SIZE_COLOR -> {
                holder.addToCartButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.basket_item_attribute
                    )
                )
                holder.addToCartButton.text = context.getString(R.string.no_stock_with_color)
                holder.warningArea.visibility = View.VISIBLE
                // Reads the shared selectedVariant, so it must already refer to this row's variant
                // when this branch runs.
                holder.warningMessage.text =
                    context.getString(R.string.out_of_size, selectedVariant?.ValueText)
                holder.sizeSpinner.visibility = View.VISIBLE
                holder.sizeSpinner.setSelection(0)
                holder.outOfStockText.visibility = View.GONE
                holder.addToCartButton.isEnabled = false
            }

            else -> {

            }
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * The cast always succeeds because onCreateViewHolder only creates ProductListViewHolder. The
     * spinner listener is installed after bindSizes so that it can capture the selection made
     * there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ProductListViewHolder = holder as ProductListViewHolder
        val product: Product = productList[position]

        product?.let {
            // An added product takes priority over IsOutOfStock. Out-of-stock rows skip bindSizes,
            // so no placeholder is inserted and the hidden spinner keeps its old adapter.
            if (it.isAdded != null && it.isAdded!!) {
                status = ProductStatus.ADDED_TO_CART
                bindSizes(viewHolder, it)
            } else if (it.IsOutOfStock) {
                status = ProductStatus.STOCK_OUT
                updateActionButton(viewHolder)
            } else {
                status = ProductStatus.ADD_TO_CART
                bindSizes(viewHolder, it)
            }
        }

        product?.let {
            // Only a non-empty value is written; an empty or null BrandName leaves the TextView's
            // existing text.
            if (product?.BrandName.isNullOrEmpty().not()) {
                viewHolder.productName.text = product.BrandName
            }
        }

        product?.let {
            if (product?.DisplayName.isNullOrEmpty().not()) {
                viewHolder.productDescription.text = product.DisplayName
            }
        }


        // A missing image gives an empty URL, and the same load call with the placeholder options
        // runs either way.
        val imageUrl = if (product?.Image.isNullOrEmpty().not()) {
            CDNImageResizer.getResizedImageUrl(
                product.Image,
                "200",
                null
            )
        } else {
            ""
        }
        val options =
            RequestOptions()
                .placeholder(R.drawable.product_placeholder)

        ImageViewManager.loadImageInto(
            context, options, imageUrl, viewHolder.productImage
        )

        // Hides and clears every price view first so the branches below only turn on what they
        // need. Colors, sizes and paint flags are not reset here, so each branch sets them on
        // every view it shows.
        viewHolder.price1.visibility = View.GONE
        viewHolder.price2.visibility = View.GONE
        viewHolder.price3.visibility = View.GONE
        viewHolder.price32.visibility = View.GONE
        viewHolder.priceNotes.visibility = View.GONE
        viewHolder.priceNote.visibility = View.GONE
        viewHolder.discountValue.visibility = View.GONE

        viewHolder.priceNote.text = ""
        viewHolder.price1.text = ""
        viewHolder.price2.text = ""
        viewHolder.price3.text = ""
        viewHolder.price32.text = ""

        product?.let {
            // Both texts must be non-empty for a crossed-out original price. For example,
            // OrginalPriceText "100" with an empty ActualPriceText falls to the final-price
            // branch, which shows the empty actual text.
            if (!it.OrginalPriceText.isNullOrEmpty() && !it.ActualPriceText.isNullOrEmpty()) {
                // A non-null NewDiscountRateText is used even when DiscountRate is 0.0.
                // DiscountRateText is used only when NewDiscountRateText is null and DiscountRate
                // is not 0.0; otherwise the badge stays hidden.
                if (it.NewDiscountRateText != null) {
                    viewHolder.discountValue.text =
                        it.NewDiscountRateText
                    viewHolder.discountValue.visibility = View.VISIBLE
                } else if (it.DiscountRate != 0.0) {
                    viewHolder.discountValue.text =
                        it.DiscountRateText
                    viewHolder.discountValue.visibility = View.VISIBLE
                }

                // A null or 0.0 SecondPrice selects the two-price layout in the else branch.
                if (it.SecondPrice != null && it.SecondPrice != 0.0) {
                    viewHolder.price1.visibility = View.VISIBLE
                    viewHolder.price2.visibility = View.VISIBLE
                    viewHolder.price32.visibility = View.VISIBLE
                    viewHolder.priceNotes.visibility = View.VISIBLE

                    // With ShowDefaultDiscountRate false, the note shows NewDiscountRateText,
                    // price3 replaces price32, and the badge set above is hidden again. With it
                    // true, price32 shows the actual price and price3 stays hidden.
                    if (!it.ShowDefaultDiscountRate) {
                        viewHolder.priceNote.visibility = View.VISIBLE
                        viewHolder.priceNote.text =
                            it.NewDiscountRateText

                        viewHolder.price3.visibility = View.VISIBLE
                        viewHolder.price32.visibility = View.GONE
                        viewHolder.discountValue.visibility = View.GONE

                    }

                    viewHolder.price1.text = it.OrginalPriceText
                    viewHolder.price2.text = it.SecondPriceText
                    viewHolder.price3.text = it.ActualPriceText
                    viewHolder.price32.text = it.ActualPriceText

                    viewHolder.price1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color1
                        )
                    )
                    viewHolder.price1.textSize = 11f
                    // Assigning paintFlags replaces the whole flag set rather than adding
                    // strike-through to the existing flags.
                    viewHolder.price1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                    viewHolder.price2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color2
                        )
                    )
                    viewHolder.price2.textSize = 12f
                    viewHolder.price2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                    viewHolder.price2.typeface = ResourcesCompat.getFont(
                        context,
                        R.font.ttnorms_normal
                    )
                    viewHolder.price3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    viewHolder.price3.textSize = 14f
                    viewHolder.price32.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    viewHolder.price32.textSize = 14f
                } else {
                    // No second price - original and actual price
                    viewHolder.price1.visibility = View.VISIBLE
                    viewHolder.price2.visibility = View.VISIBLE

                    viewHolder.price1.text = it.OrginalPriceText
                    viewHolder.price2.text = it.ActualPriceText

                    viewHolder.price1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color1
                        )
                    )
                    viewHolder.price1.textSize = 11f
                    viewHolder.price1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                    viewHolder.price2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    viewHolder.price2.textSize = 13f
                    // Assigning SUBPIXEL_TEXT_FLAG alone also clears any strike-through left on
                    // price2 from an earlier bind of this view.
                    viewHolder.price2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                }

            } else {
                // Final Price
                viewHolder.price1.visibility = View.VISIBLE
                // price1 is reused for the single price, so its color, size and flags are set
                // again to undo the struck-through styling of the discounted layouts.
                viewHolder.price1.text = it.ActualPriceText
                viewHolder.price1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                viewHolder.price1.textSize = 13f
                viewHolder.price1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
        }

        // The position passed to the listener is the one given to this bind.
        viewHolder.addToCartButton.setOnClickListener(
            HolderClickListener(
                this,
                position,
                2,
                product
            )
        )
        // Read after bindSizes has set the selection, so it holds the position the spinner will
        // report for the bound state. It is reset after the first callback whether or not that
        // callback was skipped. Example: bound at 2, the first report of 2 is ignored and a later
        // pick of 4 is handled; a first report of 3 is handled and nothing is ever skipped.
        var boundSelection = viewHolder.sizeSpinner.selectedItemPosition
        viewHolder.sizeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The first report of the selection made while binding is not a user choice.
                val isBindSelection = position == boundSelection
                boundSelection = AdapterView.INVALID_POSITION
                if (isBindSelection) {
                    return
                }
                // Walks the variants in order, marking only the one equal to the spinner's current
                // item as selected and clearing the flag on all the others.
                product.Variants?.forEach { variant ->
                    viewHolder.sizeSpinner.let {
                        if (variant == viewHolder.sizeSpinner.selectedItem) {
                            // Choosing an already selected variant of an added product keeps
                            // ADDED_TO_CART. Any other choice clears isAdded, so the product is no
                            // longer shown as added.
                            if (variant.IsSelected && product.isAdded != null && product.isAdded!!) {
                                selectedVariant = variant
                                variant.IsSelected = true
                                status = ProductStatus.ADDED_TO_CART
                            } else {
                                product.isAdded = false

                                if (variant.Quantity == -1) {
                                    status = ProductStatus.STOCK_OUT_CAUSE_OF_SIZE_COLOR
                                } else {
                                    status = ProductStatus.ADD_TO_CART
                                }
                            }

                            // For Quantity -1, firstOrNull runs before the chosen variant is
                            // marked and after the earlier ones were cleared. It therefore finds
                            // only an old selection that lies later in the list, or the chosen
                            // variant if it was already selected. Example: chosen index 2 with the
                            // old selection at 1 gives null; with the old selection at 4 it gives
                            // that variant, which is then cleared but still held.
                            selectedVariant = if (variant.Quantity != -1 ) {
                                variant
                            } else {
                                product.Variants?.firstOrNull {
                                    it.IsSelected
                                }
                            }

                            variant.IsSelected = true
                        } else {
                            variant.IsSelected = false
                        }
                    }

                }

                // Applies the status and selectedVariant just computed in this callback to this
                // row's views.
                updateActionButton(viewHolder)
                // Sent after every user selection, once the button has been refreshed.
                onAction(OnlineGMCActions.ChangeProductVariant())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // A tap on the whole row goes to ActionClickListener with this product and adapter; the
        // button keeps the separate listener set above.
        viewHolder.itemView.setOnClickListener(
            com.telnenix.sdk.ui.test.adapter.ActionClickListener(
                20,
                product,
                this
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout parameters are resolved against it.
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_online_gmc_products, parent, false)
        return ProductListViewHolder(itemView)
    }
}
