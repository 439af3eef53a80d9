/*
 * Renders the order's line items as a list, one row per CartItemModel, using the order-detail row
 * layout. The adapter only inflates rows and passes each item and its own Context to the holder,
 * which does all binding in viewCartPromotionRow. That method resets every price and attribute
 * view first. It then shows the views called for by the item's discount, second price, attributes
 * and delivery fields. Typefaces are applied last, because the weights chosen for the price views
 * depend on the strike-through flags set by the price step.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.Utils

/**
 * The item list is kept by reference and read at bind time, so changes to it appear only after the
 * adapter is notified.
 */
class OrderProductRecyclerViewAdapter(
    private val context: Context,
    private val groupedOrderItem: ArrayList<CartItemModel>
) : RecyclerView.Adapter<OrderProductRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.grouped_item_order_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the adapter's Context for colours and fonts, while image loading inside the
        // holder uses itemView.context.
        holder.viewCartPromotionRow(context, groupedOrderItem[position])
    }

    override fun getItemCount(): Int {
        return groupedOrderItem.size
    }

    /**
     * Reuses the order-detail holder.
     */
    class ViewHolder(itemView: View) : OrderDetailRecyclerViewAdapter.ViewHolder(
        itemView = itemView
    ) {
        /**
         * Each view is looked up once when the holder is built and then reused for every item
         * bound to it.
         */
        private val itemImage: ImageView = itemView.findViewById(R.id.ivItemImage)
        private val displayName: TextView = itemView.findViewById(R.id.tvDisplayName)
        private val brandName: TextView = itemView.findViewById(R.id.tvBrandName)

        private val color: TextView = itemView.findViewById(R.id.tvColor)
        private val size: TextView = itemView.findViewById(R.id.tvSize)
        private val itemCount: TextView = itemView.findViewById(R.id.tvItemCount)
        private val tvProductDiscountValue: TextView =
            itemView.findViewById(R.id.tvProductDiscountValue)
        private val tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
        private val tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
        private val tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
        private val tvPrice32: TextView = itemView.findViewById(R.id.tvPrice32)
        private val tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
        private val llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)


        private val tvTwentyFourHourCargo: TextView =
            itemView.findViewById(R.id.tvTwentyFourHourCargo)

        private val trSeller: LinearLayout = itemView.findViewById(R.id.llSeller)
        private val tvSellerName: TextView = itemView.findViewById(R.id.tvSellerName)

        private val trEstimatedDeliveryTime: TableRow =
            itemView.findViewById(R.id.trEstimatedDeliveryTime)
        private val tvEstimatedDeliveryTime: TextView =
            itemView.findViewById(R.id.tvEstimatedDeliveryTime)
        private val llSuccess: LinearLayout = itemView.findViewById(R.id.llSuccess)
        private var ivSellerInfo: ImageView = itemView.findViewById(R.id.ivSellerInfo)

        /**
         * Binds one cart item to this recycled row. Every visibility and text that some item may
         * change is set on every call, so nothing from a previously bound item stays on screen.
         */
        fun viewCartPromotionRow(context: Context, cartItem: CartItemModel) {
            // The image URL is requested at width "400", and the loaded image is also held to
            // 400x400 with a placeholder shown until it arrives.
            val resizedImageUrl = CDNImageResizer.getResizedImageUrl(cartItem.cartItemPictureUrl, "400", null)
            ImageViewManager.loadImageInto(
                itemView.context,
                RequestOptions().override(400, 400).placeholder(
                    R.drawable.product_placeholder
                ), resizedImageUrl, itemImage
            )
            llSuccess.visibility = View.GONE
            displayName.text = cartItem.displayName
            brandName.text = cartItem.brandName
            itemCount.text = cartItem.quantity
            // Size and colour start hidden and are shown only if a matching attribute is found
            // below.
            size.visibility = View.GONE
            color.visibility = View.GONE

            // Only an exact match of sellerName against the fixed seller string counts as fast
            // delivery, so a null or differently cased seller takes the non-fast path.
            val isFastDelivery: Boolean = cartItem.sellerName == "Beymen"
            tvTwentyFourHourCargo.text =
                BeymenApplication.getClientPreferences().getSettings().twentyFourHoursCargoDisplayName
            // The label text always comes from the client settings, but it is shown only when the
            // item has cargo information and its available flag is true.
            if (cartItem.TwentyFourHoursCargoInformation != null && cartItem.TwentyFourHoursCargoInformation?.available!!) {
                tvTwentyFourHourCargo.visibility = View.VISIBLE
            } else {
                tvTwentyFourHourCargo.visibility = View.GONE
            }
            if (cartItem.attributes != null) {
                for (attributeModel in cartItem.attributes!!) {
                    // Attributes are matched by displayName prefix; if several match, the last one
                    // in the list sets the text.
                    if (attributeModel.displayName!!.startsWith("Renk")) {
                        color.text = attributeModel.valueText
                        color.visibility = View.VISIBLE
                    }
                    if (attributeModel.displayName!!.startsWith("Beden")) {
                        size.text = attributeModel.valueText
                        size.visibility = View.VISIBLE
                    }
                }
            }
            // Hides and clears every price view before the branches below turn on only the views
            // they need.
            tvPrice1.visibility = View.GONE
            tvPrice2.visibility = View.GONE
            tvPrice3.visibility = View.GONE
            tvPrice32.visibility = View.GONE
            llPriceNotes!!.visibility = View.GONE

            tvPriceNote.visibility = View.GONE
            tvProductDiscountValue.visibility = View.GONE

            tvPriceNote.text = ""
            tvPrice1.text = ""
            tvPrice2.text = ""
            tvPrice3.text = ""
            tvPrice32.text = ""
            // Takes the discounted layout only when the shown price is non-zero and the rate's
            // integer value is positive. For example, a price of 100.0 with rate 0 falls to the
            // single-price branch.
            if (cartItem.actualPriceToShowOnScreen != 0.0 && cartItem.discountRate != null && cartItem.discountRate!!
                    .toInt() > 0
            ) {
                // Prefers the server-supplied discount text. Otherwise the badge is the rate
                // appended to "-%", so a rate whose text is 15 shows "-%15".
                if (!cartItem.newDiscountRateText.isNullOrBlank()) {
                    tvProductDiscountValue.text = cartItem.newDiscountRateText
                    tvProductDiscountValue.visibility = View.VISIBLE
                } else if (cartItem.discountRate != null && cartItem.discountRate!!
                        .toInt() != 0
                ) {
                    tvProductDiscountValue.visibility = View.VISIBLE
                    tvProductDiscountValue.text = "-%" + cartItem.discountRate
                }
                // With no usable second price, tvPrice1 (small and struck through) and tvPrice2
                // (larger) both show actualPriceToShowOnScreen.
                if (cartItem.secondPrice == null || cartItem.secondPrice == 0.0) {
                    tvPrice1.visibility = View.VISIBLE
                    tvPrice2.visibility = View.VISIBLE
                    tvPrice1.text = Utils.formatPrice(cartItem.actualPriceToShowOnScreen)
                    tvPrice2.text = Utils.formatPrice(cartItem.actualPriceToShowOnScreen)
                    tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                    tvPrice1.textSize = 11f
                    tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                    tvPrice2.textSize = 14f
                    tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                } else {
                    // With a second price, tvPrice1 shows actualPriceToShowOnScreen struck
                    // through, tvPrice2 shows secondPrice struck through, and tvPrice32 shows
                    // actualPriceToShowOnScreen.
                    tvPrice1.visibility = View.VISIBLE
                    tvPrice2.visibility = View.VISIBLE
                    tvPrice32.visibility = View.VISIBLE
                    llPriceNotes.visibility = View.VISIBLE
                    // When the default rate is not to be shown, the note text replaces the
                    // discount badge, and tvPrice3 is shown in place of tvPrice32.
                    if (!cartItem.showDefaultDiscountRate) {
                        tvPriceNote.visibility = View.VISIBLE
                        tvPriceNote.text = cartItem.newDiscountRateText
                        tvPrice3.visibility = View.VISIBLE
                        tvPrice32.visibility = View.GONE
                        tvProductDiscountValue.visibility = View.GONE
                    }
                    tvPrice1.text = Utils.formatPrice(cartItem.actualPriceToShowOnScreen)
                    tvPrice2.text = Utils.formatPrice(cartItem.secondPrice)
                    tvPrice3.text = Utils.formatPrice(cartItem.actualPriceToShowOnScreen)
                    tvPrice32.text = Utils.formatPrice(cartItem.actualPriceToShowOnScreen)
                    tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                    tvPrice1.textSize = 11f
                    tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color2))
                    tvPrice2.textSize = 12f
                    tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    val medium = ResourcesCompat.getFont(
                        context, R.font.ttnorms_normal
                    )
                    // Only tvPrice2 gets this font here. The KotlinUtils calls below set typefaces
                    // again for all price views.
                    tvPrice2.typeface = medium
                    tvPrice3.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                    tvPrice3.textSize = 14f
                    tvPrice32.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                    tvPrice32.textSize = 14f
                }
            } else {
                // Without a discount, a single unstruck price is shown in the main price colour at
                // 14sp.
                tvPrice1.visibility = View.VISIBLE
                tvPrice1.text = Utils.formatPrice(cartItem.actualPriceToShowOnScreen)
                tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                tvPrice1.textSize = 14f
                tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
            if (cartItem.sellerName != null && cartItem.sellerName!!.isNotEmpty()) {
                trSeller.visibility = View.GONE
            } else {
                trSeller.visibility = View.GONE
            }
            // For items that are not fast delivery, the seller info icon is shown, and the
            // delivery-date row appears only when deliveryDate is non-blank.
            if (!isFastDelivery) {
                ivSellerInfo.visibility = View.VISIBLE
                if (cartItem.deliveryDate != null && !cartItem.deliveryDate!!.isBlank()) {
                    trEstimatedDeliveryTime.visibility = View.VISIBLE
                    tvEstimatedDeliveryTime.text = cartItem.deliveryDate
                } else {
                    trEstimatedDeliveryTime.visibility = View.GONE
                }
            } else {
                trEstimatedDeliveryTime.visibility = View.GONE
                ivSellerInfo.visibility = View.GONE
            }
            // Each typeface call passes the item's brandName, which must be non-null here.
            KotlinUtils.typeFace(
                context,
                brandName,
                false,
                cartItem.brandName!!,
                500,
                700,
                false
            )
            KotlinUtils.typeFace(
                context,
                displayName,
                false,
                cartItem.brandName!!,
                500,
                400,
                false
            )
            // paintFlags was assigned rather than combined in every branch above, so an equality
            // test is enough to detect strike-through. Struck text gets 400 instead of 700.
            KotlinUtils.typeFace(
                context,
                tvPrice1,
                false,
                cartItem.brandName!!,
                500,
                if (tvPrice1.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
                false
            )
            // For a struck-through tvPrice2 both weight arguments drop to 400, while unstruck text
            // keeps 500 and 700.
            KotlinUtils.typeFace(
                context,
                tvPrice2,
                false,
                cartItem.brandName!!,
                if (tvPrice2!!.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500,
                if (tvPrice2!!.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700,
                false
            )
            KotlinUtils.typeFace(
                context,
                tvPrice3,
                false,
                cartItem.brandName!!,
                500,
                700,
                false
            )
            KotlinUtils.typeFace(
                context,
                tvPrice32,
                false,
                cartItem.brandName!!,
                500,
                700,
                false
            )
            KotlinUtils.typeFaceSingleWeight(
                context,
                tvPriceNote!!,
                cartItem.brandName!!,
                400,
                false
            )
            // The discount badge is the only view here given true as the third argument.
            KotlinUtils.typeFace(
                context,
                tvProductDiscountValue,
                true,
                cartItem.brandName!!,
                500,
                700,
                false
            )
        }
    }
}
