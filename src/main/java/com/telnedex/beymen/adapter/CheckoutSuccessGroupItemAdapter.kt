/*
 * Binds a list of grouped order items into rows, each holding a nested RecyclerView of the group's
 * products and a seller line. Each row's nested list gets a CheckoutSuccessProductAdapter built
 * from the group's orderItems and isResell flag. The seller line is shown, hidden or given an info
 * icon depending on isResell and sellerName.
 */
package com.telnedex.beymen.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.GroupedOrderItem
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.OnSuccessClickInterface

class CheckoutSuccessGroupItemAdapter(
    private val groupedOrderItem: List<GroupedOrderItem>,
    private var onClickListener: OnSuccessClickInterface
) : RecyclerView.Adapter<CheckoutSuccessGroupItemAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return groupedOrderItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_products, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = groupedOrderItem[holder.adapterPosition]

        // When orderItems is null the nested adapter is set to null, which also clears an adapter
        // left over on a recycled row.
        holder.rvOrderItemList.adapter = item.orderItems?.let {
            // No product adapter when the resell flag is unknown
            item.isResell?.let { resell ->
                CheckoutSuccessProductAdapter(
                    it, resell, object : OnClickInterface {
                        override fun onItemClicked(view: View, position: Int) {
                        }
                    }
                )
            }
        }

        // Three cases: resell true shows the line without the icon, non-resell with a non-empty
        // name shows line and icon, anything else hides the line; for example isResell null with
        // sellerName "" takes the last branch.
        if (item.isResell == true) {
            holder.ivSellerInfo.visibility = View.GONE
            holder.llSellerInfo.visibility = View.VISIBLE
            // orEmpty keeps a null name from being concatenated as the literal text "null".
            val html = "<b>" + item.sellerName.orEmpty() + "</b>  adına <b>Lumora</b> tarafından " +
                    "<br> " +
                    "gönderilecektir."
            // fromHtml turns the b tags into bold text and br into a line break.
            holder.tvSellerName.text = Html.fromHtml(html)
        } else if (!item.sellerName.isNullOrEmpty()) { // isResell is not true
            holder.ivSellerInfo.visibility = View.VISIBLE
            holder.llSellerInfo.visibility = View.VISIBLE
            // sellerName needs no orEmpty here because the branch condition already ruled out null
            // and empty.
            val html = "<b>" + item.sellerName + "</b>  " + "tarafından " +
                    "gönderilecektir."
            holder.tvSellerName.text = Html.fromHtml(html)
        } else {
            holder.llSellerInfo.visibility = View.GONE
        }

        holder.ivSellerInfo.setOnClickListener {
            val sellerName = item.sellerTitle
            val sellerKep = item.sellerKepAddress
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so binding a recycled row does no further
         * findViewById calls.
         */
        var rvOrderItemList: RecyclerView = itemView.findViewById(R.id.rvOrderItemList)
        var llSellerInfo: LinearLayout = itemView.findViewById(R.id.llSellerInfo)
        var tvSellerName: AppCompatTextView = itemView.findViewById(R.id.tvSellerName)
        var ivSellerInfo: ImageView = itemView.findViewById(R.id.ivSellerInfo)
    }
}
