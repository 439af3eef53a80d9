/*
 * Shows a fixed list of order items as RecyclerView rows, each with a product image, name, brand,
 * optional colour and size, a quantity, a price block and, in some cases, a delivery date.
 * onCreateViewHolder inflates a row and builds a ViewHolder, which looks up every child view once.
 * onBindViewHolder then fills those views and hands the delivery date and price layout to
 * setPrice, which also reads the isResell flag fixed at construction. Holders are recycled, so
 * every bind first resets the visibility, text and paint flags it later changes, then turns on
 * only what the current item needs. Row clicks go to the OnClickInterface with the row's current
 * adapter position.
 */
package com.telnedex.beymen.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.Utils

/**
 * The list is only read, by index and size, so the row count is fixed until the caller builds a
 * new adapter. isResell applies to every row.
 */
class CheckoutSuccessProductAdapter(
    private val orderList: List<OrderItem>,
    private val isResell: Boolean,
    private val onClickListener: OnClickInterface,
) : RecyclerView.Adapter<CheckoutSuccessProductAdapter.ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checkout_group_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = orderList[holder.adapterPosition]
        // The resize width is passed as the string "400", the same size as the 400 by 400 override
        // below, so the requested image and the decoded bitmap agree.
        val imageURL = CDNImageResizer.getResizedImageUrl(
            item.imageUrl,
            "400",
            null
        )

        val requestOptions =
            RequestOptions().override(400, 400).placeholder(R.drawable.product_placeholder)

        // The placeholder drawable shows until the resized image arrives, and it stays if loading
        // fails.
        ImageViewManager.loadImageInto(
            holder.itemView.context,
            requestOptions,
            imageURL,
            holder.ivItemImage
        )

        // The click listener is attached only for a non-null, non-zero productId. Otherwise it is
        // cleared, so a recycled holder does not keep the listener of its earlier item.
        if (item.productId != null && (item.productId == null || item.productId != 0)) {
            // The position is read when the click happens, not when the row is bound, so a row
            // that has moved since binding still reports where it is now. The lambda's own view
            // argument is unused; itemView is passed instead.
            holder.itemView.setOnClickListener { v ->
                onClickListener.onItemClicked(
                    holder.itemView,
                    holder.adapterPosition
                )
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
        // Display name and brand are set on every bind, so recycled rows always show the current
        // item's values.
        holder.tvDisplayName.setText(item.displayName)
        holder.tvBrandName.setText(item.attributeValue3)

        // Both attribute rows start hidden and show only when their value is present. tvColor and
        // tvSize are hidden on null and made visible again when their value is present.
        holder.llProductInfo.visibility = View.GONE
        holder.llProductColor.visibility = View.GONE
        if (item.attributeValue1 != null) {
            holder.tvColor.setText(item.attributeValue1)
            holder.tvColor.visibility = View.VISIBLE
            holder.llProductColor.visibility = View.VISIBLE
        } else {
            holder.tvColor.visibility = View.GONE
        }

        if (item.attributeValue2 != null) {
            holder.tvSize.setText(item.attributeValue2)
            holder.tvSize.visibility = View.VISIBLE
            holder.llProductInfo.visibility = View.VISIBLE
        } else {
            holder.tvSize.visibility = View.GONE
        }
        // The quantity is always shown as "1" and is not read from the item.
        holder.tvItemCount.setText("1")
        setPrice(holder, item)

        // The 24-hour cargo label is hidden on every row of this list.
        holder.tvTwentyFourHourCargo.visibility = View.GONE
    }

    // Shows the delivery date and lays out the plain, discounted or second-price variant.
    private fun setPrice(holder: ViewHolder, productItem: OrderItem) {

        // The date shows only when the adapter is not for resale and the date has visible text.
        // For example, null, "" or "  " all hide the container.
        if (!isResell) {
            if (!productItem.deliveryDate.isNullOrBlank()) {
                holder.llDeliveryDateContainer.visibility = View.VISIBLE
                holder.tvEstimatedDeliveryTime.text = productItem.deliveryDate
            } else {
                holder.llDeliveryDateContainer.visibility = View.GONE
            }
        } else {
            holder.llDeliveryDateContainer.visibility = View.GONE
        }

        // Every price view is hidden and cleared first, so a recycled holder keeps nothing from an
        // earlier item's variant. The branches below turn on only the views they use.
        holder.tvPrice1.visibility = View.GONE
        holder.tvPrice2.visibility = View.GONE
        holder.tvPrice3.visibility = View.GONE
        holder.tvPrice32.visibility = View.GONE
        holder.llPriceNotes.visibility = View.GONE
        holder.tvPriceNote.visibility = View.GONE
        holder.tvProductDiscountValue.visibility = View.GONE
        holder.llProductDiscountValue.visibility = View.GONE
        holder.tvPriceNote.text = ""
        holder.tvPrice1.text = ""
        holder.tvPrice2.text = ""
        holder.tvPrice3.text = ""
        holder.tvPrice32.text = ""

        // This is the plain-price case. It is chosen when price1 is exactly 0 or discountRate is 0
        // or less. For example, price1 100 with discountRate 0 shows a single unstruck 100 at
        // 13sp.
        if ((productItem.price1!! == 0.0f || productItem.discountRate!! <= 0)) {
            holder.tvPrice1.visibility = View.VISIBLE
            holder.tvPrice1.text = Utils.formatPrice(productItem.price1!!.toDouble())
            holder.tvPrice1.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.list_item_price_color3
                )
            )
            holder.tvPrice1.textSize = 13f
            // Assigning paintFlags replaces the whole flag set, which clears any strike-through
            // left on this view by a discounted bind.
            holder.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
        } else {
            // The badge prefers newDiscountRateText. Otherwise it shows "%" followed by the rate,
            // so a rate of 20 reads "%20". In this branch discountRate is above 0, so the fallback
            // applies whenever no text is given.
            if (productItem.newDiscountRateText != null) {
                holder.tvProductDiscountValue.text = productItem.newDiscountRateText
                holder.tvProductDiscountValue.visibility = View.VISIBLE
                holder.llProductDiscountValue.visibility = View.VISIBLE
            } else if (productItem.discountRate != 0) {
                holder.tvProductDiscountValue.text = "%" + productItem.discountRate
                holder.tvProductDiscountValue.visibility = View.VISIBLE
                holder.llProductDiscountValue.visibility = View.VISIBLE
            }

            // This is the second-price variant, used only when secondPrice is set and not 0.0. For
            // example, price1 200, secondPrice 150 and activePrice 120 show 200 struck at 11sp,
            // 150 struck at 12sp, and 120 at 14sp.
            if (productItem.secondPrice != null && productItem.secondPrice != 0.0) {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice32.visibility = View.VISIBLE
                holder.llPriceNotes.visibility = View.VISIBLE

                // When the default rate is not shown, the badge gives way to a note that carries
                // newDiscountRateText, and the active price moves from tvPrice32 to tvPrice3.
                if (!productItem.showDefaultDiscountRate) {
                    holder.tvPriceNote.visibility = View.VISIBLE
                    holder.tvPriceNote.text = productItem.newDiscountRateText
                    holder.tvProductDiscountValue.visibility = View.GONE
                    holder.llProductDiscountValue.visibility = View.GONE
                    holder.tvPrice3.visibility = View.VISIBLE
                    holder.tvPrice32.visibility = View.GONE
                }

                // Both tvPrice3 and tvPrice32 are filled with activePrice, so whichever of them
                // the branch above left visible shows the same value.
                holder.tvPrice1.text = Utils.formatPrice(productItem.price1!!.toDouble())
                holder.tvPrice2.text = Utils.formatPrice(productItem.secondPrice!!)
                holder.tvPrice3.text = Utils.formatPrice(productItem.activePrice!!.toDouble())
                holder.tvPrice32.text = Utils.formatPrice(productItem.activePrice!!.toDouble())

                holder.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color1
                    )
                )
                holder.tvPrice1.textSize = 11f
                // Assigning the strike-through flag replaces any subpixel flag a plain-price bind
                // left on this view.
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                holder.tvPrice2.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color2
                    )
                )
                holder.tvPrice2.textSize = 12f
                holder.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                // The font is fetched from resources on each bind of this variant. It is applied
                // only to tvPrice2.
                val typeface =
                    ResourcesCompat.getFont(holder.itemView.context, R.font.ttnorms_normal)
                holder.tvPrice2.setTypeface(typeface)

                holder.tvPrice3.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color3
                    )
                )
                holder.tvPrice3.textSize = 14f

                holder.tvPrice32.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color3
                    )
                )
                holder.tvPrice32.textSize = 14f

            } else {
                // Without a second price, price1 is shown struck as the old price and activePrice
                // is shown as the current one. For example, price1 100 and activePrice 80 show 100
                // struck at 11sp and 80 unstruck at 13sp.
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice1.text = Utils.formatPrice(productItem.price1!!.toDouble())
                holder.tvPrice2.text = Utils.formatPrice(productItem.activePrice!!.toDouble())

                holder.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color1
                    )
                )
                holder.tvPrice1.textSize = 11f
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                holder.tvPrice2.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color3
                    )
                )
                holder.tvPrice2.textSize = 13f
                // The subpixel flag replaces the strike-through that a second-price bind may have
                // left on tvPrice2.
                holder.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
        }
    }

    /**
     * An empty list gives a count of 0, so no rows are created or bound.
     */
    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * All child views are looked up once, when the holder is created, and reused on every bind.
     * Each field has a non-null type, so if the inflated layout lacks one of these ids, the
     * platform null fails the check at creation time and holder construction stops there.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivItemImage: ImageView = itemView.findViewById<ImageView>(R.id.ivItemImage)
        var tvDisplayName: TextView = itemView.findViewById<TextView>(R.id.tvDisplayName)
        var tvBrandName: TextView = itemView.findViewById<TextView>(R.id.tvBrandName)
        var tvColor: TextView = itemView.findViewById<TextView>(R.id.tvColor)
        var tvSize: TextView = itemView.findViewById<TextView>(R.id.tvSize)
        var llProductInfo: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llProductInfo)
        var llProductColor: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llProductColor)

        var tvItemCount: TextView = itemView.findViewById<TextView>(R.id.tvItemCount)
        var tvProductDiscountValue: TextView = itemView.findViewById<TextView>(R.id.tvProductDiscountValue)
        var llProductDiscountValue: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llProductDiscountValue)
        var tvPrice1: TextView = itemView.findViewById<TextView>(R.id.tvPrice1)
        var tvPrice2: TextView = itemView.findViewById<TextView>(R.id.tvPrice2)
        var tvPrice3: TextView = itemView.findViewById<TextView>(R.id.tvPrice3)
        var tvPrice32: TextView = itemView.findViewById<TextView>(R.id.tvPrice32)
        var tvPriceNote: TextView = itemView.findViewById<TextView>(R.id.tvPriceNote)
        var llPriceNotes: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llPriceNotes)
        /**
         * This container is typed as LinearLayoutCompat, not LinearLayout, so the layout must
         * declare it with that class for the lookup to match.
         */
        var llDeliveryDateContainer: LinearLayoutCompat =
            itemView.findViewById<LinearLayoutCompat>(R.id.llDeliveryDateContainer)
        var tvEstimatedDeliveryTime: TextView = itemView.findViewById<TextView>(R.id.tvEstimatedDeliveryTime)
        var tvTwentyFourHourCargo: TextView = itemView.findViewById<TextView>(R.id.tvTwentyFourHourCargo)
    }
}
