/*
 * Lists order items grouped by seller, giving each group row its own nested RecyclerView of
 * products plus a seller info line. With fromCart true, which is the default, the nested list is a
 * BasketItemAdapter. Its clicks, popup-menu picks and check changes are forwarded to
 * GroupOrderItemListener together with the group's position. Otherwise the nested list is an
 * OrderProductRecyclerViewAdapter built without a listener. Each bind also decides from the
 * group's products and sellerName whether the seller line and the seller info icon are shown, and
 * a tap on the icon hands the group's sellerTitle and sellerKepAddress to the listener.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.GroupProductItemModel

/**
 * fromCart is nullable, and only true selects the basket adapter, so both false and null fall
 * through to OrderProductRecyclerViewAdapter.
 */
class GroupOrderListAdapter(
    private val groupedOrderItem: List<GroupProductItemModel>,
    private val groupOrderItemListener: GroupOrderItemListener,
    private val fromCart: Boolean? = true
) :
    RecyclerView.Adapter<GroupOrderListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return groupedOrderItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context: Context? = parent.context
        val inflater = LayoutInflater.from(context)
        val contactView: View = inflater.inflate(R.layout.item_order_products, parent, false)
        // Return a new holder instance
        return ViewHolder(contactView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = groupedOrderItem[holder.adapterPosition]

        // Both sellerTitle and sellerKepAddress must be non-null when the icon is tapped, or the
        // !! calls throw; they reach the listener as name and email.
        holder.ivSellerInfo.setOnClickListener {
            groupOrderItemListener.onItemSellerInfoClicked(
                model.sellerTitle!!,
                model.sellerKepAddress!!
            )
        }

        if (model.productList != null) {
            if (fromCart == true) {
                // A new BasketItemAdapter is created on every bind. Each callback reads
                // holder.adapterPosition when it fires rather than at bind time, so the group
                // index sent to the listener follows the row if groups shift after binding.
                holder.rvOrderItemList.adapter = BasketItemAdapter(
                    holder.rvOrderItemList.context,
                    model.productList,
                    object : BasketItemAdapter.BasketItemListener {
                        override fun onItemClicked(v: View?, position: Int) {
                            groupOrderItemListener.onItemClicked(
                                v,
                                position,
                                holder.adapterPosition
                            )
                        }

                        override fun onItemClickedPopupMenu(
                            v: PopupMenu?,
                            item: MenuItem,
                            position: Int
                        ) {
                            groupOrderItemListener.onItemClickedPopupMenu(
                                v,
                                item,
                                position,
                                holder.adapterPosition
                            )
                        }

                        override fun onItemClickedWithCheck(
                            v: View?,
                            position: Int,
                            isChecked: Boolean
                        ) {
                            groupOrderItemListener.onItemClickedWithCheck(
                                v,
                                position,
                                isChecked,
                                holder.adapterPosition
                            )
                        }
                    }
                )
            } else
                holder.rvOrderItemList.adapter = OrderProductRecyclerViewAdapter(
                    holder.rvOrderItemList.context,
                    model.productList!!
                )
        }

        // The flag is set when any product in the group is pre-owned.
        var preOwnedItem = false
        // For example, products with isPreOwned values of null, false and true set the flag
        // because one of them is true. Products with only null or false leave it false, and so
        // does a null productList.
        model.productList?.forEach {
            if (it.isPreOwned == true) preOwnedItem = true
        }

        // The seller info icon is shown by default and hidden only for pre-owned groups.
        holder.ivSellerInfo.visibility = View.VISIBLE
        if (preOwnedItem) {
            holder.ivSellerInfo.visibility = View.GONE
            // The text shows sellerName in bold, followed by a fixed sender name in bold.
            holder.llSellerInfo.visibility = View.VISIBLE
            // The HTML text is built from sellerName without escaping; a null name renders as
            // empty text.
            val sellerInfoText = "<b>" + (model.sellerName ?: "") + "</b>  adına <b>" + "Modaria" + "</b> tarafından <br> " + "gönderilecektir."
            holder.tvSellerName.text = (Html.fromHtml(sellerInfoText))
        }

        else if (model.sellerName != null && model.sellerName!!.isNotEmpty()) {
            // Groups that are not pre-owned show the seller line only for a non-empty sellerName;
            // a null or empty name hides it in the else branch.
            holder.llSellerInfo.visibility = View.VISIBLE
            val sellerInfoText = "<b>" + model.sellerName + "</b>  tarafından gönderilecektir."
            holder.tvSellerName.text = (Html.fromHtml(sellerInfoText))
        } else {
            holder.llSellerInfo.visibility = View.GONE
        }


    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvOrderItemList: RecyclerView = itemView.findViewById(R.id.rvOrderItemList)
        var llSellerInfo: LinearLayout = itemView.findViewById(R.id.llSellerInfo)
        var tvSellerName: AppCompatTextView = itemView.findViewById(R.id.tvSellerName)
        var ivSellerInfo: ImageView = itemView.findViewById(R.id.ivSellerInfo)
    }

    /**
     * In these callbacks, position is the product's index within its group, and groupPosition is
     * the group's index in groupedOrderItem.
     */
    interface GroupOrderItemListener {
        fun onItemClicked(v: View?, position: Int, groupPosition: Int)
        fun onItemClickedPopupMenu(v: PopupMenu?, item: MenuItem, position: Int, groupPosition: Int)
        fun onItemClickedWithCheck(
            v: View?,
            position: Int,
            isChecked: Boolean,
            groupPosition: Int
        )

        fun onItemSellerInfoClicked(name: String, email: String)
    }

}
