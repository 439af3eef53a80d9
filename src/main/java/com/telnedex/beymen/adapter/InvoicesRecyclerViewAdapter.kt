/*
 * Lists invoices as tappable rows. Each row title joins the invoice_view string with the invoice
 * number. A tap passes the invoice's file URL to OnClickInvoiceInterface.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.InvoicesItem
import com.telnedex.beymen.utils.OnClickInvoiceInterface

class InvoicesRecyclerViewAdapter(
    private val list: List<InvoicesItem>,
    private val onClickListener: OnClickInvoiceInterface
) : RecyclerView.Adapter<InvoicesRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitleView: TextView = itemView.findViewById(R.id.tvTitleView)
        var vwSeperator: View = itemView.findViewById(R.id.vwSeperator)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.invoices_list_item,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = list[holder.adapterPosition]
        // A null number yields the label followed by a trailing space.
        holder.tvTitleView.text = "${holder.itemView.context.getString(R.string.invoice_view)} ${itemData.number.orEmpty()}"
        holder.itemView.setOnClickListener {
            // Rows without a fileUrl stay clickable, but the click does nothing.
            itemData.fileUrl?.let {
                onClickListener.onInvoiceClick(it)
            }
        }
        // The separator is hidden only when the list holds exactly one invoice. With two or more,
        // every row keeps the layout's default visibility.
        if (list.size == 1) holder.vwSeperator.visibility = View.GONE
    }
}
