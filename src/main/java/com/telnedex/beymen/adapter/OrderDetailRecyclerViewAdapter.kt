/*
 * Builds the order detail list for one grouped order: one row per order item plus, depending on
 * the easy-return state, an extra row. That extra row holds either the cancel, return or refund
 * buttons, or the payment and shipment info. getItemCount, getItemViewType and getViewType decide
 * which positions get which row. The isAddRow flag, set while classifying position 0, shifts item
 * indices in onBindViewHolder. Each item row starts its own image and invoice requests when bound,
 * and the two callback classes later write the results back into that row's internal views, while
 * clicks go out through OnClickOrderItemInterface.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.ui.cancellable.adapter.PaymentInfoAdapter
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.OnClickOrderItemInterface
import com.telnedex.beymen.utils.Utils

private const val VIEW_TYPE_NONE = 0
private const val VIEW_TYPE_ORDER_ITEM = 1
private const val VIEW_TYPE_CANCELLABLE_RETURNABLE = 2
private const val VIEW_TYPE_RETURNED_CANCELLED_RETURNED_STORE = 3

class OrderDetailRecyclerViewAdapter(
    private val context: Context,
    private val groupedOrderItem: GroupedOrderItem,
    private val onClickListener: OnClickOrderItemInterface,
    private val fromOrderList: Boolean
) :
    RecyclerView.Adapter<OrderDetailRecyclerViewAdapter.ViewHolder>() {
    /**
     * Shared by every order item row. setEasyReturnImages replaces its contents and rebinds a
     * single position.
     */
    var easyReturnImageList: MutableList<String> = ArrayList()
    /**
     * The row type numbers are derived from this: activeType is 1 (item row), activeType.shl(1) is
     * 2 (button row) and activeType.shl(1) + activeType is 3 (payment and shipment info row), the
     * same values as the constants above.
     */
    val activeType = 1
    /**
     * Set to true by getViewType when position 0 becomes the info row, and nothing in this class
     * sets it back to false. Once set, onBindViewHolder maps adapter position p to order item p -
     * 1.
     */
    var isAddRow = false
    /**
     * Type 2 is returned only for the position equal to the number of order items, and type 3 only
     * for position 0; every other position is an item row. Example: 3 items, no payment info, not
     * from the order list, status AvailableForReturn. itemCount is 4, positions 0 to 2 are items,
     * and position 3 equals the size and gets type 2. The index shift in onBindViewHolder depends
     * on this method having called getViewType for position 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (groupedOrderItem.orderItems!!.size == position && getViewType(position) == activeType.shl(
                1
            )
        ) activeType.shl(1) else if (position == 0 && getViewType(
                position
            ) == activeType.shl(
                1
            ) + activeType
        ) activeType.shl(1) + activeType else activeType
    }

    /**
     * True only for the index of the last order item; orderItems must be non-null.
     */
    fun getLastOrderItem(position: Int): Boolean {
        return position == groupedOrderItem.orderItems?.size!! - 1
    }

    /**
     * Checks run in this order. When rowStatusCheck holds, every position is an item row. Position
     * 0 becomes the info row when isPaymentShipmentCheck holds. The last position becomes the
     * button row when the status is exactly AvailableForCancel or AvailableForReturn, and the
     * nullable equals gives false for a null status.
     */
    fun getViewType(position: Int): Int {
        if (rowStatusCheck()) return activeType
        // This branch has a side effect: it sets isAddRow, which makes onBindViewHolder shift
        // every item index by one.
        if (position == 0 && isPaymentShipmentCheck()) {
            isAddRow = true
            return activeType.shl(1) + activeType
        }
        if (position == itemCount - 1 && groupedOrderItem.easyReturnInfo?.easyReturnStatus.equals(
                "AvailableForCancel"
            )
        ) return activeType.shl(1)
        if (position == itemCount - 1 && groupedOrderItem.easyReturnInfo?.easyReturnStatus.equals(
                "AvailableForReturn"
            )
        ) return activeType.shl(1)
        return if (position == itemCount - 1 && rowStatusCheck()) activeType.shl(1) else activeType
    }

    /**
     * With status None, shipment info to show or an alternative delivery guide is enough for true.
     * Otherwise, missing payment info gives false when the status is not None, or when
     * showShipmentInfo is true or null; any other case, such as payment info being present, gives
     * true. Example: status None, showShipmentInfo false, no guide and no payment info passes both
     * checks and returns true.
     */
    fun isPaymentShipmentCheck(): Boolean {
        if (groupedOrderItem.easyReturnInfo?.easyReturnStatus.equals("None")) {
            if (groupedOrderItem.easyReturnInfo?.showShipmentInfo == true) return true
            if (groupedOrderItem.easyReturnInfo?.alternativeDeliveryGuide != null) return true
        }

        if (groupedOrderItem.easyReturnPaymentInfo == null &&
            !groupedOrderItem.easyReturnInfo?.easyReturnStatus.equals("None"))
            return false
        if (groupedOrderItem.easyReturnPaymentInfo == null &&
            groupedOrderItem.easyReturnInfo?.showShipmentInfo != false)
            return false

        return true
    }
    /**
     * True only for status None with showShipmentInfo exactly false and no payment info; a null
     * showShipmentInfo gives false.
     */
    fun isSizeCheck(): Boolean {
        if (groupedOrderItem.easyReturnInfo?.easyReturnStatus.equals("None")) {
            if (groupedOrderItem.easyReturnInfo?.showShipmentInfo == false &&
                groupedOrderItem.easyReturnPaymentInfo == null
            ) return true
        }
        return false
    }
    /**
     * One more than the number of order items unless rowStatusCheck holds, in which case no extra
     * row is added; orderItems must be non-null.
     */
    override fun getItemCount(): Int {
        return if (rowStatusCheck()) groupedOrderItem.orderItems!!.size else groupedOrderItem.orderItems!!.size + 1
    }

    /**
     * True when there is nothing extra to show: status None, no payment info, showShipmentInfo
     * exactly false, no alternative delivery guide and a null or empty tracking URL. It is also
     * always true when the list comes from the order list. The !! on easyReturnInfo is reached
     * only after the status matched None, which already needs easyReturnInfo to be non-null.
     */
    fun rowStatusCheck(): Boolean {
        if (groupedOrderItem.easyReturnInfo?.easyReturnStatus.equals("None") &&
            groupedOrderItem.easyReturnPaymentInfo == null &&
            groupedOrderItem.easyReturnInfo?.showShipmentInfo == false &&
            groupedOrderItem.easyReturnInfo!!.alternativeDeliveryGuide == null &&
            (groupedOrderItem.easyReturnShipmentInfo?.TrackingUrl == null ||
                    groupedOrderItem.easyReturnShipmentInfo?.TrackingUrl.equals(
                        ""
                    ))
        ) {
            return true
        }
        if (fromOrderList) return true
        return false
    }

    /**
     * The same list object is handed to every item row on bind, so its new contents reach
     * whichever rows bind next, while only the given position is rebound now.
     */
    fun setEasyReturnImages(easyReturnImages: List<String>, position: Int) {
        easyReturnImageList.clear()
        easyReturnImageList.addAll(easyReturnImages)
        notifyItemChanged(position)
    }

    /**
     * Maps type 2 to the button row layout, 3 to the payment and shipment info layout, and any
     * other type, including 1, to the order item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            activeType.shl(1) -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_button_item, parent, false)
                ViewHolder.CancellableReturnableButtonRow(view)
            }
            activeType.shl(1) + activeType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_payment_shipment_info, parent, false)
                ViewHolder.ReturnedCancelledInfoRow(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.grouped_item_order_detail, parent, false)
                ViewHolder.OrderItemRow(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ViewHolder.OrderItemRow) {
            // Item rows are bound only when isResell is non-null; with a null isResell the holder
            // keeps whatever it showed before.
            groupedOrderItem.isResell?.let {
                // With isAddRow set, adapter position p shows order item p - 1. getOrNull returns
                // null for an index outside the list, and the bind then stops without touching the
                // row.
                val orderItem = groupedOrderItem.orderItems!!.getOrNull(if (isAddRow) holder.adapterPosition - 1 else holder.adapterPosition)
                    ?: return
                holder.viewOrderItemRow(
                    context, it,
                    orderItem,
                    if (isAddRow) (holder.adapterPosition - 1) == 0 else holder.adapterPosition == 0,
                    easyReturnImageList,
                    groupedOrderItem.statusCode,
                    onClickListener
                )
            }

        } else if (holder is ViewHolder.CancellableReturnableButtonRow) {
            holder.viewCancellableReturnableButtonRow(
                context, groupedOrderItem, onClickListener
            )
        } else if (holder is ViewHolder.ReturnedCancelledInfoRow) {
            holder.viewReturnedCancelledInfoRow(
                context,
                groupedOrderItem, onClickListener
            )
        }
    }

    /**
     * Sealed, so the three row kinds below are the only holders, which is what onBindViewHolder
     * dispatches on with its is checks.
     */
    sealed class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        class OrderItemRow(itemView: View) : ViewHolder(itemView) {
            private val itemImage: ImageView = itemView.findViewById(R.id.ivItemImage)
            private val displayName: TextView = itemView.findViewById(R.id.tvDisplayName)
            private val brandName: TextView = itemView.findViewById(R.id.tvBrandName)
            private val color: TextView = itemView.findViewById(R.id.tvColor)
            private val size: TextView = itemView.findViewById(R.id.tvSize)
            private val llProductInfo: LinearLayout = itemView.findViewById(R.id.llProductInfo)
            private val llProductColorInfo: LinearLayout =
                itemView.findViewById(R.id.llProductColorInfo)
            private val itemCount: TextView = itemView.findViewById(R.id.tvItemCount)
            private val tvProductDiscountValue: TextView = itemView.findViewById(R.id.tvProductDiscountValue)
            private val tvPrice1: TextView = itemView.findViewById(R.id.tvPrice1)
            private val tvPrice2: TextView = itemView.findViewById(R.id.tvPrice2)
            private val tvPrice3: TextView = itemView.findViewById(R.id.tvPrice3)
            private val tvPrice32: TextView = itemView.findViewById(R.id.tvPrice32)
            private val tvPriceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
            private val llPriceNotes: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
            private val trSeller: LinearLayout = itemView.findViewById(R.id.llSeller)
            private val tvSellerName: TextView = itemView.findViewById(R.id.tvSellerName)
            private val trEstimatedDeliveryTime: TableRow =
                itemView.findViewById(R.id.trEstimatedDeliveryTime)
            private val tvEstimatedDeliveryTime: TextView =
                itemView.findViewById(R.id.tvEstimatedDeliveryTime)
            private val tvSuccessDesc: TextView = itemView.findViewById(R.id.tvSuccessDesc)
            private val tvSuccessDescTitle: TextView = itemView.findViewById(R.id.tvSuccessDescTitle)
            /**
             * This view and the internal ones below are looked up inside the return reason block.
             * EasyReturnImagesCallback and EasyReturnInvoiceCallback write to them after their
             * requests complete.
             */
            internal val returnReasonLayout: LinearLayoutCompat = itemView.findViewById(R.id.returnReasonLayout)
            internal val llReturnReasonNoteContainer: LinearLayoutCompat = returnReasonLayout.findViewById(R.id.llReturnReasonNoteContainer)
            internal val returnReasonSeperatorView: View = returnReasonLayout.findViewById(R.id.returnReasonSeperatorView)
            internal val returnReasonImageTitle: AppCompatTextView = returnReasonLayout.findViewById(R.id.tvReturnReasonImagesTitle)
            internal val tvReturnReasonNoteDescription: AppCompatTextView = returnReasonLayout.findViewById(R.id.tvReturnReasonNoteDescription)
            internal val rvReturnReasonImages: RecyclerView = returnReasonLayout.findViewById(R.id.rvReturnReasonImages)

            private val llSuccess: LinearLayout = itemView.findViewById(R.id.llSuccess)
            private var ivSellerInfo: ImageView = itemView.findViewById(R.id.ivSellerInfo)
            internal val llInvoiceContainer: LinearLayoutCompat =
                returnReasonLayout.findViewById(R.id.llInvoiceContainer)
            private val ivInvoiceIc: AppCompatImageView =
                returnReasonLayout.findViewById(R.id.ivInvoiceIc)
            private val tvShowInvoiceInfo: AppCompatTextView =
                returnReasonLayout.findViewById(R.id.tvShowInvoiceInfo)

            private val tvTwentyFourHourCargo: TextView =
                itemView.findViewById(R.id.tvTwentyFourHourCargo)

            private val variant: TextView =
                itemView.findViewById(R.id.tvVariant)
            /**
             * Fills the row from one order item, then starts a return images request and, when the
             * item has an easy-return id, a return invoice request. Their callbacks change the
             * return reason block later. Most visibility checks here set both outcomes, so a
             * reused holder does not keep the previous item's state.
             */
            fun viewOrderItemRow(
                context: Context,
                isResell: Boolean,
                orderItem: OrderItem, isOrderItemLast: Boolean,
                easyReturnImages: List<String>?,
                easyReturnStatus: String?,
                onClickListener: OnClickOrderItemInterface
            ) {

                // The same 400 is passed to the URL resizer and used as the 400 by 400 request
                // override, with a placeholder shown until the image loads.
                val imgSrc = CDNImageResizer.getResizedImageUrl(orderItem.imageUrl, "400", null)

                ImageViewManager.loadImageInto(context, RequestOptions().override(400, 400)
                    .placeholder(R.drawable.product_placeholder), imgSrc, itemImage)

                // Clicks are wired only for a real product id; 0 is treated as no product.
                // Otherwise any earlier listener is cleared.
                if(orderItem?.productId != null && orderItem?.productId != 0){
                    itemView.setOnClickListener {
                        onClickListener.onQuantityChange(orderItem.productId)
                    }
                } else {
                    itemView.setOnClickListener(null)
                }
                displayName.text = orderItem.displayName
                brandName.text = orderItem.attributeValue3
                if (!orderItem.attributeValue1.isNullOrEmpty()) {
                    color.text = ": ${orderItem.attributeValue1}"
                    llProductColorInfo.visibility = View.VISIBLE
                    llProductInfo.visibility = View.VISIBLE
                } else {
                    llProductColorInfo.visibility = View.GONE
                }
                // This check runs after the color one, so an empty attributeValue2 hides
                // llProductInfo even when a color made it visible just before.
                if (!orderItem.attributeValue2.isNullOrEmpty()) {
                    variant.text = orderItem.variantDisplayName
                    size.text = ": ${orderItem.attributeValue2}"
                    llProductInfo.visibility = View.VISIBLE
                } else {
                    llProductInfo.visibility = View.GONE
                }
                if (orderItem.attributeValue1 != null) {
                    orderItem.attributeValue1 == ""
                }

                // A null itemCount shows the literal text : 1.
                itemCount.text = orderItem.itemCount ?: ": 1"

                setPrice(orderItem, context)

                // A resell item always shows the seller line from a fixed HTML template. A
                // non-resell item shows it only for index 0 with a non-empty seller name.
                // Html.fromHtml renders the b and br tags.
                if (isResell) {
                    trSeller.visibility = View.VISIBLE
                    val sellerNameDisplay =
                        "<b>${orderItem.sellerName ?: ""}</b>  adına <b>Acme</b> tarafından <br> gönderilecektir."
                    tvSellerName.text = (Html.fromHtml(sellerNameDisplay))
                } else {
                    if (!orderItem.sellerName.isNullOrEmpty()) {
                        if (isOrderItemLast) {
                            trSeller.visibility = View.VISIBLE
                            val sellerNameDisplay =
                                "<b>${orderItem.sellerName}</b>  tarafından gönderilecektir."
                            tvSellerName.text = (Html.fromHtml(sellerNameDisplay))
                        } else {
                            trSeller.visibility = View.GONE
                        }
                    } else {
                        trSeller.visibility = View.GONE
                    }
                }
                //IsResellCheck
                if (!isResell) {
                    if (!orderItem.deliveryDate.isNullOrBlank()) {
                        trEstimatedDeliveryTime.visibility = View.VISIBLE
                        tvEstimatedDeliveryTime.text = orderItem.deliveryDate
                    } else {
                        trEstimatedDeliveryTime.visibility = View.GONE
                    }
                } else {
                    trEstimatedDeliveryTime.visibility = View.GONE
                    ivSellerInfo.visibility = View.GONE
                }

                // The title picks the cancellable or returnable prefix by an exact, case-sensitive
                // match of the status with cancelled; a null status gives the returnable one.
                if (!orderItem.orderItemEasyReturnInfo?.easyReturnReason.isNullOrBlank()) {
                    llSuccess.visibility = View.VISIBLE
                    val isCancelled = easyReturnStatus.equals("cancelled")
                    tvSuccessDescTitle.text =
                        if (isCancelled) "${context.getString(R.string.cancellable)} ${context.getString(
                            R.string.easy_return_error_info
                        )}"
                        else "${context.getString(R.string.returnable)} ${context.getString(
                            R.string.easy_return_error_info
                        )}"
                    tvSuccessDesc.text = orderItem.orderItemEasyReturnInfo?.easyReturnReason
                } else {
                    llSuccess.visibility = View.GONE
                }

                // Every bind starts a new image request for this item, but an invoice request only
                // when easyReturnId is non-null. Both callbacks keep this holder and write into it
                // when their responses arrive.
                getEasyReturnImages(orderItem, context,onClickListener)
                if (orderItem.orderItemEasyReturnInfo != null) {
                    if(orderItem.orderItemEasyReturnInfo?.easyReturnId != null){
                        getEasyReturnInvoice(orderItem.orderItemEasyReturnInfo!!.easyReturnId!!.toInt())
                    }
                }

                ivSellerInfo.setOnClickListener{
                    onClickListener.onDetailsClick()
                }

                // The label text comes from the stored client settings and is set on every bind,
                // whether the label ends up visible or not.
                tvTwentyFourHourCargo.text = BeymenApplication.getClientPreferences()
                    .getSettings().twentyFourHoursCargoDisplayName

                // Shown for items with 24-hour cargo available or with same-day delivery.
                if( (orderItem?.TwentyFourHoursCargoInformation?.available == true) || orderItem?.isSameDay == true) {
                    tvTwentyFourHourCargo.visibility = View.VISIBLE
                } else {
                    tvTwentyFourHourCargo.visibility = View.GONE
                }

                // Hidden again when the 24-hour quantity is set, non-zero and smaller than the
                // item count: quantity 1 with itemCount 2 hides it, while quantity 2 with
                // itemCount 2 keeps it. toInt throws NumberFormatException when itemCount is not a
                // plain integer.
                if(orderItem?.TwentyFourHoursCargoInformation?.quantity != null && orderItem?.TwentyFourHoursCargoInformation?.quantity != 0 && !orderItem?.itemCount.isNullOrBlank() && (orderItem?.TwentyFourHoursCargoInformation?.quantity!! < orderItem?.itemCount!!.toInt())) {
                    tvTwentyFourHourCargo.visibility = View.GONE
                }

                // These calls run after setPrice, so the strike-through checks below see the flags
                // setPrice has just assigned. The brand call needs attributeValue3 to be non-null
                // because of the !!; the later calls pass it as it is.
                KotlinUtils.typeFace(
                    context,
                    brandName,
                    false,
                    orderItem.attributeValue3!!,
                    500,
                    700,
                    false
                )
                KotlinUtils.typeFace(
                    context,
                    displayName,
                    false,
                    orderItem.attributeValue3,
                    500,
                    400,
                    false
                )
                // A paintFlags value equal to 16 is exactly the strike-through flag alone, which
                // setPrice assigns outright to struck prices; those get 400 instead of the other
                // value.
                KotlinUtils.typeFace(
                    context,
                    tvPrice1,
                    false,
                    orderItem.attributeValue3,
                    500,
                    (if (tvPrice1.paintFlags == 16) 400 else 700),
                    false
                )
                KotlinUtils.typeFace(
                    context,
                    tvPrice2,
                    false,
                    orderItem.attributeValue3,
                    (if (tvPrice2.paintFlags == 16) 400 else 500),
                    (if (tvPrice2.paintFlags == 16) 400 else 700),
                    false
                )
                KotlinUtils.typeFace(
                    context,
                    tvPrice3,
                    false,
                    orderItem.attributeValue3,
                    500,
                    700,
                    false
                )
                KotlinUtils.typeFaceSingleWeight(context, tvPriceNote, orderItem.attributeValue3, 400, false)
                KotlinUtils.typeFaceSingleWeight(context, tvPrice32, orderItem.attributeValue3, 500, false)
                KotlinUtils.typeFace(
                    context,
                    tvProductDiscountValue,
                    true,
                    orderItem.attributeValue3,
                    500,
                    700,
                    false
                )
            }
            /**
             * First hides and empties every price view, so a reused holder shows no stale price,
             * then picks a layout. A zero price1 or a discountRate of 0 or below shows price1
             * alone in the main style. A positive discount with a non-zero secondPrice shows three
             * prices. A positive discount without it shows price1 struck through next to
             * activePrice. price1 and discountRate must be non-null because of the !!.
             */
            private fun setPrice(orderItem: OrderItem, context: Context) {
                tvPrice1.visibility = View.GONE
                tvPrice2.visibility = View.GONE
                tvPrice3.visibility = View.GONE
                tvPrice32.visibility = View.GONE
                llPriceNotes.visibility = View.GONE
                tvPriceNote.visibility = View.GONE
                tvProductDiscountValue.visibility = View.GONE
                tvPriceNote.text = ""
                tvPrice1.text = ""
                tvPrice2.text = ""
                tvPrice3.text = ""
                tvPrice32.text = ""

                if(orderItem.price1!!.toDouble() != 0.0){
                    // The badge text is newDiscountRateText when it is non-blank and
                    // showDefaultDiscountRate is false; otherwise it is -% followed by the rate,
                    // so a rate of 25 gives -%25.
                    if(orderItem?.discountRate!! > 0 ){
                        if(!orderItem?.newDiscountRateText.isNullOrBlank() && orderItem?.showDefaultDiscountRate!!.not()){
                            tvProductDiscountValue.text = orderItem?.newDiscountRateText
                            tvProductDiscountValue.visibility = View.VISIBLE
                        }else{
                            if(orderItem.discountRate!! != 0){
                                tvProductDiscountValue.visibility = View.VISIBLE
                                tvProductDiscountValue.text =  "-%${orderItem.discountRate}"
                            }
                        }

                        // Three-price layout: price1 and secondPrice are struck through at 11 and
                        // 12 sp, and activePrice shows at 14 sp in tvPrice32. When
                        // showDefaultDiscountRate is false, activePrice moves to tvPrice3 with the
                        // discount text as a note, and the badge is hidden.
                        if(orderItem.secondPrice != null && orderItem.secondPrice != 0.0){
                            tvPrice1.visibility = View.VISIBLE
                            tvPrice2.visibility = View.VISIBLE
                            tvPrice32.visibility = View.VISIBLE
                            llPriceNotes.visibility = View.VISIBLE
                            if(orderItem?.showDefaultDiscountRate!!.not()){
                                tvPriceNote.visibility = View.VISIBLE
                                tvPriceNote.text = orderItem?.newDiscountRateText
                                tvPrice3.visibility = View.VISIBLE
                                tvPrice32.visibility = View.GONE
                                tvProductDiscountValue.visibility = View.GONE
                            }

                            tvPrice1.text = Utils.formatPrice(orderItem?.price1!!.toString().toDouble())
                            tvPrice2.text = Utils.formatPrice(orderItem?.secondPrice!!)
                            tvPrice3.text = Utils.formatPrice(orderItem.activePrice.toString().toDouble())
                            tvPrice32.text = Utils.formatPrice(orderItem.activePrice.toString().toDouble())

                            tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                            tvPrice1.textSize = 11f
                            tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                            tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color2))
                            tvPrice2.textSize = 12f
                            tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                            ResourcesCompat.getFont(context, R.font.ttnorms_normal).apply {
                                tvPrice2.typeface = this
                            }
                            tvPrice3.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                            tvPrice3.textSize = 14f

                            tvPrice32.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                            tvPrice32.textSize = 14f
                        }
                        else if(orderItem.discountRate!=0){
                            tvPrice1.visibility = View.VISIBLE
                            tvPrice2.visibility = View.VISIBLE
                            tvPrice1.text = Utils.formatPrice(orderItem?.price1!!.toString().toDouble())
                            tvPrice2.text = Utils.formatPrice(orderItem?.activePrice!!.toString().toDouble())

                            tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color1))
                            tvPrice1.textSize = 11f
                            tvPrice1.paintFlags =
                                Paint.STRIKE_THRU_TEXT_FLAG

                            tvPrice2.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                            tvPrice2.textSize = 14f
                            // Assigning paintFlags replaces all flags, which also clears a
                            // strike-through left on tvPrice2 by an earlier bind.
                            tvPrice2.paintFlags =
                                Paint.SUBPIXEL_TEXT_FLAG
                        }
                    }
                    else{
                        tvPrice1.visibility = View.VISIBLE
                        tvPrice1.text = Utils.formatPrice(orderItem?.price1!!.toString().toDouble())

                        tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                        tvPrice1.textSize = 14f
                        tvPrice1.paintFlags =
                            Paint.SUBPIXEL_TEXT_FLAG
                    }
                }
                else{
                    tvPrice1.visibility = View.VISIBLE
                    tvPrice1.text = Utils.formatPrice(orderItem?.price1!!.toString().toDouble())

                    tvPrice1.setTextColor(ContextCompat.getColor(context, R.color.list_item_price_color3))
                    tvPrice1.textSize = 14f
                    tvPrice1.paintFlags =
                        Paint.SUBPIXEL_TEXT_FLAG
                }
            }

            //Returnable Invoice
            private fun getEasyReturnInvoice(easyReturnId: Int) {

                // The request is enqueued, so the result arrives later in
                // EasyReturnInvoiceCallback, which shows or hides llInvoiceContainer on this
                // holder.
                RestControllerFactory.orderFactory.getEasyReturnInvoice(
                    easyReturnId
                ).enqueue(EasyReturnInvoiceCallback(this))
            }

            private fun getEasyReturnImages(
                orderItem: OrderItem,
                context: Context,
                onClickListener: OnClickOrderItemInterface
            ) {
                // Requests the return images by the order item id, which must be non-null.
                // EasyReturnImagesCallback later fills the return reason block, or shows only its
                // note, or hides it.
                RestControllerFactory.orderFactory.getEasyReturnImages(
                    orderItem.id!!
                )
                    .enqueue(EasyReturnImagesCallback(context, this, orderItem, onClickListener))
            }
        }

        /**
         * The extra row after the items, holding the cargo tracking button, the alternative
         * delivery text, and either the easy-return button or the refund buttons.
         */
        class CancellableReturnableButtonRow(itemView: View) : ViewHolder(itemView) {
            private val itemImage: ImageView = itemView.findViewById(R.id.ivIcon)
            private val ivRefund: ImageView = itemView.findViewById(R.id.ivRefund)
            private val displayName: TextView = itemView.findViewById(R.id.tvTitle)
            private val llCargoButton: LinearLayout = itemView.findViewById(R.id.llCargoButton)
            private val tvTitleCargoInfo: TextView = itemView.findViewById(R.id.tvTitleCargoInfo)
            private val tvRefund: TextView = itemView.findViewById(R.id.tvRefund)
            private val llButtonsEasyReturn: LinearLayout =
                itemView.findViewById(R.id.llButtonsEasyReturn)
            private val llButtonsRefund: LinearLayout = itemView.findViewById(R.id.llButtonsRefund)
            private val llAlternativeDelivery: LinearLayout =
                itemView.findViewById(R.id.llAlternativeDelivery)
            private val tvDeliveryDesc: TextView =
                itemView.findViewById(R.id.tvDeliveryDesc)
            fun viewCancellableReturnableButtonRow(context: Context,groupedOrderItem: GroupedOrderItem, onClickListener: OnClickOrderItemInterface
            ) {

                // By && / || precedence, this reads as (not resell AND a non-empty tracking URL)
                // OR (alternative delivery with a content URL that is not null or ""). A null
                // content URL fails the second part.
                if (groupedOrderItem?.isResell == false && (groupedOrderItem?.easyReturnShipmentInfo?.TrackingUrl != null && groupedOrderItem?.easyReturnShipmentInfo?.TrackingUrl != "") || (groupedOrderItem?.easyReturnShipmentInfo!=null && groupedOrderItem?.easyReturnShipmentInfo?.isAlternativeDelivery!! && !groupedOrderItem?.easyReturnShipmentInfo?.alternativeDeliveryShipmentInfo?.alternativeDeliveryShipmentContentUrl.isNullOrEmpty())) {
                    llCargoButton.visibility = View.VISIBLE
                    // Both halves of the condition above need easyReturnShipmentInfo to be
                    // non-null, so the !! here holds. For alternative delivery the title is
                    // INVISIBLE and keeps its space; otherwise it shows the cargo company name in
                    // parentheses, which needs CargoInfo to be non-null.
                    if (groupedOrderItem.easyReturnShipmentInfo!!.isAlternativeDelivery) tvTitleCargoInfo.visibility =
                        View.INVISIBLE else {
                        tvTitleCargoInfo.visibility = View.VISIBLE
                        tvTitleCargoInfo.text =
                            "(${groupedOrderItem.easyReturnShipmentInfo!!.CargoInfo!!.companyName})"
                    }


                    llCargoButton.setOnClickListener{
                        // Read at tap time: the alternative delivery content URL for alternative
                        // delivery, otherwise the tracking URL, handed to onCopyCode.
                        val alterValue = if (groupedOrderItem.easyReturnShipmentInfo!!.isAlternativeDelivery) groupedOrderItem.easyReturnShipmentInfo!!.alternativeDeliveryShipmentInfo!!.alternativeDeliveryShipmentContentUrl!! else  groupedOrderItem.easyReturnShipmentInfo!!.TrackingUrl!!
                        onClickListener.onCopyCode(alterValue)
                    }
                } else {
                    llCargoButton.visibility = View.GONE
                }
                if (groupedOrderItem?.easyReturnShipmentInfo != null && groupedOrderItem?.easyReturnShipmentInfo?.isAlternativeDelivery!!) {
                    llAlternativeDelivery.visibility = View.VISIBLE
                    tvDeliveryDesc.text = groupedOrderItem.easyReturnShipmentInfo!!.alternativeDeliveryShipmentInfo!!.alternativeDeliveryShipmentText
                } else {
                    llAlternativeDelivery.visibility = View.GONE
                }

                // Resell groups always get the easy-return button, labelled with the fixed prefix
                // and the HTML return text. Other groups get the refund buttons or the easy-return
                // button depending on the status.
                if (groupedOrderItem?.isResell == true) {
                    llButtonsEasyReturn.visibility = View.VISIBLE
                    ivRefund.setImageResource(R.drawable.iconundo)
                    val refundText = Html.fromHtml(groupedOrderItem?.resellreturninformationtext)
                    // The fixed prefix is 19 characters plus a space, so the indices 0 to 20 style
                    // the prefix with the grey style and the rest with the smaller black style.
                    // The second span runs to the end of the string.
                    val spannableString = SpannableString("İade Talebi Oluştur $refundText")
                    spannableString.setSpan(
                        TextAppearanceSpan(context, R.style.TextGreyRegular13),
                        0, 20,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        TextAppearanceSpan(context, R.style.TextBlackRegular11),
                        20, spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvRefund.text = spannableString
                    // For resell groups the tap is handled on the button layout itself and always
                    // calls onCancelOrder.
                    llButtonsEasyReturn.setOnClickListener {
                        onClickListener.onCancelOrder()
                    }
                } else {
                    // Status None shows the refund buttons instead of the easy-return button. Any
                    // other status, including null, takes the else branch, whose !! needs
                    // easyReturnInfo to be non-null.
                    if (groupedOrderItem.easyReturnInfo?.easyReturnStatus.equals("None")) {
                        llButtonsEasyReturn.visibility = View.GONE
                        llButtonsRefund.visibility = View.VISIBLE
                        //Refund
                    } else {
                        llButtonsEasyReturn.visibility = View.VISIBLE
                        llButtonsRefund.visibility = View.GONE
                        // Only the exact status AvailableForCancel counts as cancel; every other
                        // status picks the return icon, the return text and onReturnOrder. Here
                        // the tap is handled on the whole row.
                        val isCancelled =
                            groupedOrderItem.easyReturnInfo!!.easyReturnStatus.equals(
                                "AvailableForCancel"
                            )
                        itemImage.setImageDrawable(if (isCancelled) context.getDrawable(R.drawable.icon_cancel) else context.getDrawable(
                            R.drawable.path
                        ))
                        displayName.text = context.getString(
                            if (isCancelled) R.string.cancellable_request else R.string.returnable_request
                        )
                        itemView.setOnClickListener {
                            if(isCancelled) {
                                onClickListener.onCancelOrder()
                            } else {
                                onClickListener.onReturnOrder()
                            }
                        }
                    }
                }
            }
        }

        /**
         * The info row at position 0, showing the group status, a cargo link, shipment or
         * alternative delivery details and the return payment summary.
         */
        class ReturnedCancelledInfoRow(itemView: View) : ViewHolder(itemView) {
            private val paymentInfo: LinearLayout = itemView.findViewById(R.id.paymentInfo)
            private val shipmentInfo: LinearLayout = itemView.findViewById(R.id.shipmentInfo)
            private val llAlternativeInfo: LinearLayout = itemView.findViewById(R.id.llAlternativeInfo)
            private val tvInfo1: TextView = itemView.findViewById(R.id.tvInfo1)
            private val tvInfo2: TextView = itemView.findViewById(R.id.tvInfo2)
            private val tvTotalReturnAmountInfo: TextView =
                itemView.findViewById(R.id.tvTotalReturnAmountInfo)
            private val rvPaymentList: RecyclerView = itemView.findViewById(R.id.rvPaymentList)
            private val ivCargoImage: ImageView = itemView.findViewById(R.id.ivCargoImage)
            private val tvTrackingNumber: TextView = itemView.findViewById(R.id.tvTrackingNumber)
            private val tvReturnableSuccessDesc: TextView =
                itemView.findViewById(R.id.tvReturnableSuccessDesc)
            private val tvReturnableSuccessNote: TextView =
                itemView.findViewById(R.id.tvReturnableSuccessNote)
            private val tvNewReturnableRequest: TextView =
                itemView.findViewById(R.id.tvNewReturnableRequest)
            private val tvAlternativeTitle: TextView = itemView.findViewById(R.id.tvAlternativeTitle)
            private val tvAlternativeDesc: TextView =
                itemView.findViewById(R.id.tvAlternativeDesc)

            /**
             * tvInfo2 can be written up to three times, each step overwriting the last. First it
             * gets the return creation time or an empty string. Then it gets the where-is-cargo
             * link when a tracking or alternative delivery URL exists. Last it gets the
             * returnable_cancel link when shipment info is shown, and the last click listener set
             * wins too.
             */
            fun viewReturnedCancelledInfoRow(context: Context,groupedOrderItem: GroupedOrderItem,  onClickListener: OnClickOrderItemInterface
            ) {
                tvInfo1.text = groupedOrderItem?.status
                tvInfo2.text = if(groupedOrderItem?.returnCreateTime != null && groupedOrderItem?.returnCreateTime!="") groupedOrderItem?.returnCreateTime else ""

                val isTrackingUrlNotEmpty =
                    !groupedOrderItem.easyReturnShipmentInfo?.TrackingUrl.isNullOrEmpty()
                val isAlternativeDeliveryNotEmpty =
                    groupedOrderItem.easyReturnShipmentInfo?.alternativeDeliveryShipmentInfo?.alternativeDeliveryShipmentContentUrl != ""
                val isAlternativeDelivery =
                    groupedOrderItem?.easyReturnShipmentInfo?.isAlternativeDelivery
                // The link passes the same value as the button row: the alternative delivery
                // content URL for alternative delivery, otherwise the tracking URL.
                if (isTrackingUrlNotEmpty || (isAlternativeDelivery == true && isAlternativeDeliveryNotEmpty)) {
                    tvInfo2.text = context.getString(R.string.txt_where_is_cargo)
                    tvInfo2.setOnClickListener{
                        val alterValue = if (groupedOrderItem.easyReturnShipmentInfo!!.isAlternativeDelivery) groupedOrderItem.easyReturnShipmentInfo!!.alternativeDeliveryShipmentInfo!!.alternativeDeliveryShipmentContentUrl!! else  groupedOrderItem.easyReturnShipmentInfo!!.TrackingUrl!!
                        onClickListener.onCopyCode(alterValue)
                    }
                }
                // easyReturnInfo must be non-null here because of the !!. The shipment block needs
                // shipment info to be shown or an alternative delivery guide to exist, and
                // shipment info itself to be present.
                if (groupedOrderItem.easyReturnInfo!!.showShipmentInfo == true || groupedOrderItem.easyReturnInfo?.alternativeDeliveryGuide != null) {
                    if (groupedOrderItem?.easyReturnShipmentInfo != null) {
                        shipmentInfo.visibility = View.VISIBLE
                        tvInfo2.text = context.getString(R.string.returnable_cancel)
                        tvInfo2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        tvInfo2.setOnClickListener {
                            // The tracking number, CargoInfo and its companyCode are read at tap
                            // time and must all be non-null.
                            onClickListener.onTrackShipment(groupedOrderItem.easyReturnShipmentInfo!!.TrackingNumber!!, groupedOrderItem.easyReturnShipmentInfo!!.CargoInfo!!.companyCode!!)
                        }
                        // Alternative delivery swaps the shipment box for the guide title and
                        // text, which needs alternativeDeliveryGuide to be non-null.
                        if (groupedOrderItem?.easyReturnShipmentInfo!!.isAlternativeDelivery) {
                            shipmentInfo.visibility = View.GONE
                            llAlternativeInfo.visibility = View.VISIBLE
                            tvAlternativeTitle.text =
                                groupedOrderItem?.easyReturnInfo?.alternativeDeliveryGuide!!.titleDelivery
                            tvAlternativeDesc.text =
                                groupedOrderItem?.easyReturnInfo?.alternativeDeliveryGuide!!.textDelivery
                        } else {
                            shipmentInfo.visibility = View.VISIBLE
                            llAlternativeInfo.visibility = View.GONE
                            tvTrackingNumber.text =
                                groupedOrderItem?.easyReturnShipmentInfo?.TrackingNumber
                            tvReturnableSuccessDesc.visibility = View.VISIBLE
                            tvReturnableSuccessDesc.text =
                                context.getString(R.string.returnable_type_cargo1)

                            var cargoDescription = ""
                            // Each Completed or Active timeline entry overwrites the description
                            // text and the saved cargo note with its own non-blank values, so the
                            // last such entry wins. With entries Completed A and Active B, B is
                            // shown. Entries with other statuses are skipped.
                            groupedOrderItem?.timeline?.forEach {
                                if (it.status == "Completed" || it.status == "Active") {
                                    if (!it.title.isNullOrBlank()) {
                                        tvReturnableSuccessDesc.text = it.title
                                    }
                                    if (!it.description.isNullOrBlank()) {
                                        cargoDescription = it.description
                                    }

                                }

                            }
                            ImageViewManager.loadImageInto(
                                context, RequestOptions().placeholder(R.drawable.product_placeholder),
                                groupedOrderItem?.easyReturnShipmentInfo?.CargoInfo!!.companyLogo,
                                ivCargoImage
                            )
                            // With a non-empty expiry date, the note is the timeline description
                            // if one was found, else the detail3 text filled with the date and
                            // company name. Without a date, isShipmentExpired exactly false picks
                            // the first text. Anything else, including null, picks the second text
                            // and also shows the new request link.
                            if (!groupedOrderItem?.easyReturnInfo!!.shipmentExpireDate.isNullOrEmpty()) {
                                if (cargoDescription.isNotEmpty()) {
                                    tvReturnableSuccessNote.text = cargoDescription
                                } else {
                                    tvReturnableSuccessNote.text =
                                        context.getString(
                                            R.string.returnable_cargo_desc_order_detail3,
                                            groupedOrderItem?.easyReturnInfo!!.shipmentExpireDate,
                                            groupedOrderItem?.easyReturnShipmentInfo?.CargoInfo!!.companyName
                                        )
                                }
                            } else {
                                if (groupedOrderItem?.easyReturnInfo!!.isShipmentExpired == false) {
                                    tvReturnableSuccessNote.text =
                                        context.getString(
                                            R.string.returnable_cargo_desc_order_detail,
                                            groupedOrderItem?.easyReturnInfo!!.shipmentExpireDate,
                                            groupedOrderItem?.easyReturnShipmentInfo?.CargoInfo!!.companyName
                                        )
                                } else {

                                    tvReturnableSuccessNote.text =
                                        context.getString(
                                            R.string.returnable_cargo_desc_order_detail2,
                                            groupedOrderItem?.easyReturnInfo!!.shipmentExpireDate,
                                            groupedOrderItem?.easyReturnShipmentInfo?.CargoInfo!!.companyName
                                        )
                                    tvNewReturnableRequest.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                // The payment block appears only when payment info exists and its total is not
                // 0.0.
                if (groupedOrderItem?.easyReturnPaymentInfo != null && groupedOrderItem!!.easyReturnPaymentInfo!!.totalReturnAmount != 0.0) {
                    paymentInfo.visibility = View.VISIBLE
                    var productName:SpannableStringBuilder = SpannableStringBuilder()
                    val bss  = StyleSpan(Typeface.BOLD)
                    var start = productName.length
                    productName.append(Utils.formatPrice(groupedOrderItem.easyReturnPaymentInfo!!.totalReturnAmount))
                    // The builder starts empty, so the bold span covers index 0 up to the end of
                    // the formatted amount. SPAN_INCLUSIVE_EXCLUSIVE does not grow the span over
                    // text appended at its end, so the words that follow stay regular.
                    productName.setSpan(bss, start, productName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val totalReturnableAmount: SpannableStringBuilder = productName
                        .append(" ").append(
                            context.getString(
                                R.string.returnable
                            )).append(" tutarı ").append(context.getString(R.string.easy_return_easy_return_total_notes))

                    tvTotalReturnAmountInfo.text = totalReturnableAmount

                    val paymentDetailItem =
                        groupedOrderItem?.easyReturnPaymentInfo!!.paymentDetails
                    // With null payment details the list gets a null adapter.
                    val adapterPayment = paymentDetailItem?.let {
                        PaymentInfoAdapter(context, it, true)
                    }
                    rvPaymentList.adapter = adapterPayment
                    rvPaymentList.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                }
            }

        }

    }


}
