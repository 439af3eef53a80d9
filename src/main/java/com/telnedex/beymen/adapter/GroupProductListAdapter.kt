/*
 * Renders each seller group of a checkout as one card, with a nested list of that group's products
 * and a line saying who ships them. onBindViewHolder reads the group model at the given position
 * and fills the card from it. It chooses the seller text from the pre-owned flag and the seller
 * name. It routes taps on the info icon to GroupOrderItemListener with the seller's title and KEP
 * address. The nested list gets its own adapter, built from the group's cart items.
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

class GroupProductListAdapter(
    private val context: Context,
    private val groupItemList: ArrayList<GroupProductItemModel>,
    private val groupOrderItemListener: GroupOrderItemListener,
    private val isStoreAddressFragment: Boolean?
) :
    RecyclerView.Adapter<GroupProductListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return groupItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checkout_products, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Destructuring takes the model's first component as the nested item list; the whole model
        // is read again below for the seller fields.
        val (cartItemList) = groupItemList[position]
        val groupProductItem: GroupProductItemModel = groupItemList[position]

        // The listener ignores all three callbacks, so taps inside this nested adapter do nothing.
        val basketItemAdapter = BasketItemAdapter(
            holder.rvOrderItemList.context,
            cartItemList,
            object : BasketItemAdapter.BasketItemListener {
                override fun onItemClicked(v: View?, position: Int) = Unit
                override fun onItemClickedWithCheck(v: View?, position: Int, isChecked: Boolean) = Unit
                override fun onItemClickedPopupMenu(v: PopupMenu?, item: MenuItem, position: Int) = Unit
            })

        // When cartItemList is non-null, this adapter is replaced further down by a
        // CheckoutProductAdapter. It stays in place only when the list is null.
        holder.rvOrderItemList.adapter = basketItemAdapter

        val sellerName = groupProductItem.sellerName
        // Pre-owned status comes from the first product of the group. A null productList or a null
        // flag counts as not pre-owned.
        val isPreOwned = groupProductItem.productList?.get(0)?.isPreOwned ?: false
        // For pre-owned groups the info icon is hidden and the seller line is always shown, with a
        // null name rendered as an empty bold span. For other groups the line is shown only for a
        // non-empty name.
        if (isPreOwned) {
            holder.ivSellerInfo.visibility = View.GONE
            holder.llSellerInfo.visibility = View.VISIBLE
            val sellerHtml = "<b>${sellerName ?: ""}</b>  adına <b>Vestra</b> tarafından <br> gönderilecektir."
            holder.tvSellerName.text = Html.fromHtml(sellerHtml)
        } else {
            holder.ivSellerInfo.visibility = View.VISIBLE
            if (sellerName != null && sellerName.isNotEmpty()) {
                holder.llSellerInfo.visibility = View.VISIBLE
                val sellerHtml = "<b>$sellerName</b>  tarafından gönderilecektir."
                holder.tvSellerName.text = Html.fromHtml(sellerHtml)
            } else
                holder.llSellerInfo.visibility = View.GONE
        }

        // Both seller fields are force-unwrapped, so they must be non-null by the time the icon is
        // tapped.
        holder.ivSellerInfo.setOnClickListener {
            groupOrderItemListener.onItemSellerInfoClicked(
                groupProductItem.sellerTitle!!,
                groupProductItem.sellerKepAddress!!
            )
        }
        // The isStoreAddressFragment flag is passed on to the nested adapter, and a null flag is
        // treated as false.
        cartItemList?.let {
            holder.rvOrderItemList.adapter =
                CheckoutProductAdapter(context, it, this.isStoreAddressFragment ?: false)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvOrderItemList: RecyclerView = itemView.findViewById(R.id.rvOrderItemList)
        var llSellerInfo: LinearLayout = itemView.findViewById(R.id.llSellerInfo)
        var llNoSellerInfo: View = itemView.findViewById(R.id.llNoSellerInfo)
        var tvSellerName: AppCompatTextView = itemView.findViewById(R.id.tvSellerName)
        var ivSellerInfo: ImageView = itemView.findViewById(R.id.ivSellerInfo)
    }

    interface GroupOrderItemListener {
        fun onItemSellerInfoClicked(name: String, email: String)
    }
}
