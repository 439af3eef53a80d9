/*
 * Fills a RecyclerView with one tracking-link row at position 0, followed by one row per entry in
 * orderList. getItemCount adds one slot for the link row, getItemViewType picks the row kind from
 * the position, and onCreateViewHolder and onBindViewHolder branch on the sealed ViewHolder
 * subtypes. Order rows fill in their text fields, colour the status through OrderStatusType and
 * hold a nested image list. Taps on either row kind go to the shared OnLinkOrderClickInterface,
 * and addAll and clear change orderList and then redraw every row.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.OrderListDataModel
import com.telnedex.beymen.utils.ImageType
import com.telnedex.beymen.utils.NpaGridLayoutManager
import com.telnedex.beymen.utils.OnLinkOrderClickInterface
import com.telnedex.beymen.utils.OrderStatusType
import com.telnedex.beymen.utils.StringUtils
import com.telnedex.beymen.utils.Utils

/**
 * onCreateViewHolder maps VIEW_TYPE_LINK to item_order_link and any other value to
 * item_order_list.
 */
private const val VIEW_TYPE_ORDER_ITEM = 0
private const val VIEW_TYPE_LINK = 1

class OrderListAdapter(
    private val context: Context,
    val orderList: MutableList<OrderListDataModel>,
    private val onClickListener: OnLinkOrderClickInterface
) :
    RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    // The first row is the order tracking link; the orders follow it.
    fun getViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_LINK
            else -> VIEW_TYPE_ORDER_ITEM
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    override fun getItemCount(): Int {
        // With an empty orderList this returns 1, so only the link row is shown.
        return orderList.size + 1
    }

    fun addAll(list: List<OrderListDataModel>) {
        orderList.addAll(list)
        // notifyDataSetChanged rebinds every row, including the link row, so the new count and
        // contents appear together.
        notifyDataSetChanged()
    }

    fun clear() {
        orderList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LINK -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_order_link, parent, false)
                ViewHolder.OrderLinkRow(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_order_list, parent, false)
                ViewHolder.OrderItemRow(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Adapter position 0 is the link row and maps to no order, while the order row at position
        // 3 reads orderList[2].
        when (holder) {
            is ViewHolder.OrderItemRow -> {
                // Offset by one for the link row at the top.
                holder.viewOrderItemRow(context, orderList[holder.adapterPosition - 1],  onClickListener)
            }
            is ViewHolder.OrderLinkRow -> {
                holder.viewOrderLinkRow(context, onClickListener)
            }
        }
    }

    /**
     * The sealed hierarchy lets the when in onBindViewHolder cover both row kinds by type.
     */
    sealed class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        class OrderItemRow(itemView: View) : ViewHolder(itemView) {

            private val orderCode: TextView = itemView.findViewById(R.id.orderCode)
            private val orderDate: TextView = itemView.findViewById(R.id.orderDate)
            private val orderStatus: TextView = itemView.findViewById(R.id.orderStatus)
            private val orderStatusText: TextView = itemView.findViewById(R.id.orderStatusText)
            private val orderCost: TextView = itemView.findViewById(R.id.orderCost)
            private val rvImageList: RecyclerView = itemView.findViewById(R.id.rvImageList)
            private val ivOrder: ImageView = itemView.findViewById(R.id.ivOrder)

            fun viewOrderItemRow(context: Context, orderItem: OrderListDataModel, onClickListener: OnLinkOrderClickInterface) {
                orderCode.text = orderItem.OrderCode
                orderDate.text = orderItem.CreateTime
                orderCost.text = Utils.formatPrice(orderItem.TotalAmount)
                orderStatusText.text = StringUtils.fromHtml(orderItem.OrderStatusTextAsHtml)
                orderStatus.text = orderItem.OrderStatusDisplayName

                try {
                    // valueOf matches the text of OrderStatusCode against the enum constant names,
                    // and a code with no matching constant throws IllegalArgumentException, which
                    // hides ivOrder below.
                    val statusType = OrderStatusType.valueOf(orderItem.OrderStatusCode.toString())
                    orderStatus.setTextColor(ContextCompat.getColor(context, statusType.txtColor))
                    ivOrder.setImageResource(statusType.imgDrawable)
                    // Visibility is set again here because a recycled holder may still be GONE
                    // from an earlier order with an unmatched status.
                    ivOrder.visibility = View.VISIBLE
                } catch (e: IllegalArgumentException) {
                    ivOrder.visibility = View.GONE
                }

                // A fresh image adapter is built on every bind, and tapping any image opens this
                // order's detail only when ID is non-null.
                val imageListAdapter = HorizontalImageAdapter(context, ImageType.URL, object : HorizontalImageAdapter.ViewHolderClickListener{
                    override fun onItemClick(view: View, holderPosition: Int) {

                        orderItem.ID?.let { onClickListener.onOrderDetailClicked(it) }
                    }
                })
                rvImageList.adapter = imageListAdapter
                // When imageList is null, setList is not called and the new adapter keeps the
                // contents it started with.
                orderItem.imageList?.let { imageListAdapter.setList(it) }
                val linearLayoutManager = NpaGridLayoutManager(1, 0)
                rvImageList.layoutManager = linearLayoutManager

                // A tap on the row or on the image list view itself goes to onOrderDetailClicked,
                // and with a null ID the tap does nothing.
                itemView.setOnClickListener { orderItem.ID?.let { onClickListener.onOrderDetailClicked(it) } }
                rvImageList.setOnClickListener { orderItem.ID?.let { onClickListener.onOrderDetailClicked(it) } }
            }

        }
        class OrderLinkRow(itemView: View) : ViewHolder(itemView) {

            private val llOrderTracking: LinearLayout = itemView.findViewById(R.id.llOrderTracking)

            fun viewOrderLinkRow(context: Context, onClickListener: OnLinkOrderClickInterface) {
                // The listener is set on the whole row, not only on llOrderTracking, so a tap
                // anywhere in it calls onTrackingSiteClicked.
                itemView.setOnClickListener { onClickListener.onTrackingSiteClicked() }
            }
        }
    }
}
