/*
 * Binds a list of cart items to rows of the grouped_item_order_detail layout for a checkout
 * screen, showing name, brand, quantity, size and color, one of several price layouts, a discount
 * badge, an estimated delivery date, a product image and a 24-hour cargo badge. RecyclerView calls
 * onCreateViewHolder to inflate a row and build a ViewHolder, then onBindViewHolder for each
 * position. onBindViewHolder fills the text and attribute rows, calls setPrice to pick the price
 * layout, and then applies typefaces. Those typeface steps read the paint flags that setPrice just
 * set, so setPrice must run first.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.Utils

/**
 * Reads cartItems in place, without a copy, so callers that change the list must notify the
 * adapter. isStoreAddressFragment only decides whether the 24-hour cargo badge may appear.
 */
class CheckoutProductAdapter(
    private val context: Context,
    private val cartItems: ArrayList<CartItemModel>,
    private val isStoreAddressFragment: Boolean
) :
    RecyclerView.Adapter<CheckoutProductAdapter.ViewHolder>() {
    /**
     * Callbacks report the clicked view with its position in the list and its group position. The
     * popup variant passes the menu and the chosen item instead, and the seller variant passes a
     * name and an email.
     */
    interface GroupOrderItemListener {
        fun onItemClicked(v: View, position: Int, groupPosition: Int)
        fun onItemClickedWithCheck(
            v: View,
            position: Int,
            isChecked: Boolean,
            groupPosition: Int
        )

        fun onItemClickedPopupMenu(
            v: PopupMenu,
            item: MenuItem,
            position: Int,
            groupPosition: Int
        )

        fun onItemSellerInfoClicked(name: String, email: String)
    }

    /**
     * Every view is looked up once, when the holder is built, and reused on each bind. The
     * return-reason and invoice views are searched inside the returnReasonLayout subtree rather
     * than the whole row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemImage: ImageView = itemView.findViewById(R.id.ivItemImage)

        /**
         * displayName and tvDisplayName use the same id, so both fields point to one TextView. The
         * same is true of brandName and tvBrandName, color and tvColor, size and tvSize, and
         * itemCount and tvItemCount.
         */
        val displayName: TextView = itemView.findViewById(R.id.tvDisplayName)
        val brandName: TextView = itemView.findViewById(R.id.tvBrandName)
        val color: TextView = itemView.findViewById(R.id.tvColor)
        val size: TextView = itemView.findViewById(R.id.tvSize)
        val llProductInfo: LinearLayout = itemView.findViewById(R.id.llProductInfo)
        val llProductColorInfo: LinearLayout = itemView.findViewById(R.id.llProductColorInfo)
        val itemCount: TextView = itemView.findViewById(R.id.tvItemCount)
        val tvProductDiscountValue: TextView = itemView.findViewById(R.id.tvProductDiscountValue)
        val tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
        val tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
        val tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
        val tvPrice32: TextView = itemView.findViewById(R.id.tvPrice32)
        val tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
        val llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
        val trSeller: LinearLayout = itemView.findViewById(R.id.llSeller)
        val tvSellerName: TextView = itemView.findViewById(R.id.tvSellerName)
        val trEstimatedDeliveryTime: TableRow = itemView.findViewById(R.id.trEstimatedDeliveryTime)
        val tvEstimatedDeliveryTime: TextView = itemView.findViewById(R.id.tvEstimatedDeliveryTime)
        val tvSuccessDesc: TextView = itemView.findViewById(R.id.tvSuccessDesc)
        val tvSuccessDescTitle: TextView = itemView.findViewById(R.id.tvSuccessDescTitle)
        val llSuccess: LinearLayout = itemView.findViewById(R.id.llSuccess)
        val returnReasonLayout: LinearLayoutCompat =
            itemView.findViewById(R.id.returnReasonLayout)
        val llReturnReasonNoteContainer: LinearLayoutCompat =
            returnReasonLayout.findViewById(R.id.llReturnReasonNoteContainer)
        val returnReasonSeperatorView: View =
            returnReasonLayout.findViewById(R.id.returnReasonSeperatorView)
        val returnReasonImageTitle: AppCompatTextView =
            returnReasonLayout.findViewById(R.id.tvReturnReasonImagesTitle)
        val tvReturnReasonNoteDescription: AppCompatTextView =
            returnReasonLayout.findViewById(R.id.tvReturnReasonNoteDescription)
        val rvReturnReasonImages: RecyclerView =
            returnReasonLayout.findViewById(R.id.rvReturnReasonImages)
        /**
         * Declared as var, unlike the other view fields, so it can be reassigned.
         */
        var ivSellerInfo: ImageView = itemView.findViewById(R.id.ivSellerInfo)
        val llInvoiceContainer: LinearLayoutCompat =
            returnReasonLayout.findViewById(R.id.llInvoiceContainer)
        val ivInvoiceIc: AppCompatImageView =
            returnReasonLayout.findViewById(R.id.ivInvoiceIc)
        val tvShowInvoiceInfo: AppCompatTextView =
            returnReasonLayout.findViewById(R.id.tvShowInvoiceInfo)
        val tvTwentyFourHourCargoOrderBadge: TextView =
            itemView.findViewById(R.id.tvTwentyFourHourCargoOrderBadge)
        val tvDisplayName: TextView = itemView.findViewById(R.id.tvDisplayName)
        val tvBrandName: TextView = itemView.findViewById(R.id.tvBrandName)

        val tvItemCount: TextView = itemView.findViewById(R.id.tvItemCount)

        val tvSize: TextView = itemView.findViewById(R.id.tvSize)

        val tvColor: TextView = itemView.findViewById(R.id.tvColor)

    }

    /**
     * The row count comes straight from the backing list, one row per cart item.
     */
    override fun getItemCount(): Int {
        return cartItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.grouped_item_order_detail, parent, false)
        OrderDetailRecyclerViewAdapter.ViewHolder.OrderItemRow(v)
        return ViewHolder(v)
    }

    /**
     * Chooses one of three price layouts from discountRate, actualPriceToShowOnScreen and
     * secondPrice, and multiplies each shown price by the quantity before formatting.
     */
    @SuppressLint("SetTextI18n")
    private fun setPrice(holder: ViewHolder, orderItem: CartItemModel) {
        // The delivery row is shown only for a non-null, non-blank deliveryDate. Otherwise it is
        // hidden, so a recycled row never keeps an old date.
        if (orderItem.deliveryDate != null && !orderItem.deliveryDate!!.isBlank()) {
            holder.trEstimatedDeliveryTime.visibility = View.VISIBLE
            holder.tvEstimatedDeliveryTime.text = orderItem.deliveryDate
        } else {
            holder.trEstimatedDeliveryTime.visibility = View.GONE
        }

        // Holders are recycled, so every price view, note and badge is hidden and its text cleared
        // first. The branches below then turn on only what they need.
        holder.tvPrice1.visibility = View.GONE
        holder.tvPrice2.visibility = View.GONE
        holder.tvPrice3.visibility = View.GONE
        holder.tvPrice32.visibility = View.GONE
        holder.llPriceNotes.visibility = View.GONE
        holder.tvPriceNote.visibility = View.GONE
        holder.tvProductDiscountValue.visibility = View.GONE
        holder.tvPriceNote.text = ""
        holder.tvPrice1.text = ""
        holder.tvPrice2.text = ""
        holder.tvPrice3.text = ""
        holder.tvPrice32.text = ""
        // The discounted layouts apply only when the shown price is non-zero and discountRate is
        // positive. Anything else falls to the single-price layout at the end.
        if (orderItem.actualPriceToShowOnScreen!! != 0.0 && orderItem.discountRate!! > 0) {
            // A non-blank newDiscountRateText takes priority as badge text. Otherwise the badge
            // shows the rate with a leading percent sign, so a discountRate of 30 reads "%30".
            if (orderItem.newDiscountRateText != null && !orderItem.newDiscountRateText!!.isBlank()) {
                //First Discount condition 50% , cart indirimi formatı
                holder.tvProductDiscountValue.text = orderItem.newDiscountRateText
                holder.tvProductDiscountValue.visibility = View.VISIBLE
            } else if (orderItem.discountRate != null && orderItem.discountRate!! != 0) {
                //Default Discount Condition
                holder.tvProductDiscountValue.text = "%" + orderItem.discountRate
                holder.tvProductDiscountValue.visibility = View.VISIBLE
            }
            // With a non-zero secondPrice, three prices are shown. For example, quantity "2",
            // strikeThroughPrice 100.0, secondPrice 80.0 and actualPriceToShowOnScreen 60.0 give a
            // struck 200.0, a struck 160.0, and 120.0 in tvPrice32.
            if (orderItem.secondPrice != null && orderItem.secondPrice!! != 0.0) {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice32.visibility = View.VISIBLE
                holder.llPriceNotes.visibility = View.VISIBLE
                // When showDefaultDiscountRate is false, the badge is replaced by a note holding
                // newDiscountRateText, and tvPrice3 is shown instead of tvPrice32. Both get the
                // same text, so only the visible view changes.
                if (!orderItem.showDefaultDiscountRate) {
                    holder.tvPriceNote.visibility = View.VISIBLE
                    holder.tvPriceNote.text = orderItem.newDiscountRateText
                    holder.tvProductDiscountValue.visibility = View.GONE
                    holder.tvPrice3.visibility = View.VISIBLE
                    holder.tvPrice32.visibility = View.GONE
                }
                // Each product is formatted only when both quantity and the price are non-null.
                // Otherwise Utils.formatPrice receives null.
                holder.tvPrice1.text =
                    Utils.formatPrice(if (orderItem.quantity != null && orderItem.strikeThroughPrice != null) orderItem.quantity!!.toDouble() * orderItem.strikeThroughPrice!! else null)
                holder.tvPrice2.text =
                    Utils.formatPrice(if (orderItem.quantity != null && orderItem.secondPrice != null) orderItem.quantity!!.toDouble() * orderItem.secondPrice!! else null)
                holder.tvPrice3.text =
                    Utils.formatPrice(if (orderItem.quantity != null && orderItem.actualPriceToShowOnScreen != null) orderItem.quantity!!.toDouble() * orderItem.actualPriceToShowOnScreen!! else null)
                holder.tvPrice32.text =
                    Utils.formatPrice(if (orderItem.quantity != null && orderItem.actualPriceToShowOnScreen != null) orderItem.quantity!!.toDouble() * orderItem.actualPriceToShowOnScreen!! else null)
                holder.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color1
                    )
                )
                holder.tvPrice1.textSize = 11f
                // Assigning paintFlags replaces every flag rather than adding one. This leaves the
                // value exactly equal to STRIKE_THRU_TEXT_FLAG, which the typeface code in
                // onBindViewHolder tests for.
                holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.list_item_price_color2
                    )
                )
                holder.tvPrice2.textSize = 12f
                holder.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.tvPrice2.typeface =
                    ResourcesCompat.getFont(holder.itemView.context, R.font.ttnorms_normal)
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
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice2.visibility = View.VISIBLE
                holder.tvPrice1.text =
                    Utils.formatPrice(if (orderItem.quantity != null && orderItem.strikeThroughPrice != null) orderItem.quantity!!.toDouble() * orderItem.strikeThroughPrice!! else null)
                holder.tvPrice2.text =
                    Utils.formatPrice(if (orderItem.quantity != null && orderItem.actualPriceToShowOnScreen != null) orderItem.quantity!!.toDouble() * orderItem.actualPriceToShowOnScreen!! else null)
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
                // Setting SUBPIXEL_TEXT_FLAG as the whole flag value clears any strike-through
                // left from a recycled row.
                holder.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
        } else {
            // Without a discount, only the final total appears in tvPrice1, unstruck and in the
            // main price color.
            holder.tvPrice1.visibility = View.VISIBLE
            holder.tvPrice1.text =
                Utils.formatPrice(if (orderItem.quantity != null && orderItem.actualPriceToShowOnScreen != null) orderItem.quantity!!.toDouble() * orderItem.actualPriceToShowOnScreen!! else null)
            holder.tvPrice1.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.list_item_price_color3
                )
            )
            holder.tvPrice1.textSize = 13f
            holder.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
        }

        // Images are requested at 400 by 400 pixels, and the product placeholder shows until the
        // load finishes.
        val options = RequestOptions().override(400, 400).placeholder(R.drawable.product_placeholder)

        ImageViewManager.loadImageInto(
            holder.itemView.context,
            options,
            orderItem.cartItemPictureUrl,
            holder.itemImage
        )

        // The success and return-reason sections of the shared row layout are always hidden in
        // this adapter.
        holder.llSuccess.visibility = View.GONE
        holder.returnReasonLayout.visibility = View.GONE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val orderItem: CartItemModel = cartItems[position]
        holder.tvDisplayName.text = orderItem.displayName
        holder.tvBrandName.text = orderItem.brandName

        // quantity is shown as given, and setPrice also converts it to a Double for its totals.
        holder.tvItemCount.text = orderItem.quantity

        // When attributes are null or empty, the size and color rows are both hidden.
        if (orderItem.attributes != null && orderItem.attributes!!.isNotEmpty()) {
            // Each attribute row uses the first attribute whose code matches. A missing attribute
            // or a null valueText is treated as empty, which hides that row.
            var text: String?
            val size: AttributeModel? =
                orderItem.attributes!!.firstOrNull { it.attributeCode == "size" }
            text = size?.valueText
            if (text == null) text = ""
            if (text.isNotEmpty()) {
                holder.llProductInfo.visibility = View.VISIBLE
                holder.tvSize.text = text
            } else {
                holder.llProductInfo.visibility = View.GONE
            }


            val color: AttributeModel? =
                orderItem.attributes!!.firstOrNull { it.attributeCode == "color" }
            text = color?.valueText
            if (text == null) text = ""
            if (text.isNotEmpty()) {
                holder.llProductColorInfo.visibility = View.VISIBLE
                holder.tvColor.text = text
            } else {
                holder.llProductColorInfo.visibility = View.GONE
            }
        } else {
            holder.llProductInfo.visibility = View.GONE
            holder.llProductColorInfo.visibility = View.GONE
        }

        // setPrice must run before the typeface calls below, because they choose weights from the
        // paint flags it sets.
        setPrice(holder, orderItem)
        // The 24-hour cargo badge needs three things: an available cargo flag (a null value counts
        // as unavailable), a logged-in user from client preferences, and a screen that is not the
        // store-address one.
        if (orderItem.TwentyFourHoursCargoInformation?.available == true && BeymenApplication.getClientPreferences().getUser() != null && !isStoreAddressFragment
        ) {
            holder.tvTwentyFourHourCargoOrderBadge.visibility = View.VISIBLE
        } else {
            holder.tvTwentyFourHourCargoOrderBadge.visibility = View.GONE
        }

        KotlinUtils.typeFace(
            context,
            holder.brandName,
            false,
            orderItem.brandName!!,
            500,
            700,
            false
        )
        KotlinUtils.typeFace(
            context,
            holder.displayName,
            false,
            orderItem.brandName!!,
            500,
            400,
            false
        )
        // A struck tvPrice1 gets weight 400 and any other state gets 700. The comparison is exact,
        // so it relies on setPrice assigning the strike-through flag alone.
        KotlinUtils.typeFace(
            context,
            holder.tvPrice1,
            false,
            orderItem.brandName!!,
            500,
            if (holder.tvPrice1.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
            false
        )
        // For tvPrice2, both weight arguments drop to 400 when it is struck; otherwise they are
        // 500 and 700.
        KotlinUtils.typeFace(
            context,
            holder.tvPrice2,
            false,
            orderItem.brandName!!,
            if (holder.tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500,
            if (holder.tvPrice2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
            false
        )

        KotlinUtils.typeFace(
            context,
            holder.tvPrice3,
            false,
            orderItem.brandName!!,
            500,
            700,
            false
        )

        KotlinUtils.typeFace(
            context,
            holder.tvPrice32,
            false,
            orderItem.brandName!!,
            500,
            700,
            false
        )

        // The price note takes a single weight of 400, unlike the other price views, which get two
        // weights.
        KotlinUtils.typeFaceSingleWeight(
            context,
            holder.tvPriceNote,
            orderItem.brandName!!,
            400,
            false
        )
        // The discount badge is the only view here called with true as the third argument.
        KotlinUtils.typeFace(
            context,
            holder.tvProductDiscountValue,
            true,
            orderItem.brandName!!,
            500,
            700,
            false
        )
    }
}
