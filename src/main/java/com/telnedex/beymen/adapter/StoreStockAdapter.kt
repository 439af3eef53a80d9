/*
 * Shows, for each store in a stock list, whether the product variant with a fixed barcode is about
 * to run out there. Each row looks up that variant inside the store's item. Only a variant flagged
 * as about to run out shows the red critical-stock text after the store name; otherwise that text
 * is removed from the layout. Row taps go to the supplied click interface with the adapter
 * position.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.model.ProductStockStoreItem
import com.telnedex.beymen.utils.OnClickInterface

class StoreStockAdapter(
    private val context: Context,
    private val storeStockList: MutableList<ProductStockStoreItem>,
    private val selectedBarcode: String,
    private val onClickListener: OnClickInterface
) :
    RecyclerView.Adapter<StoreStockAdapter.ViewHolder>() {

    /**
     * Holds the row views, looked up once when the row is inflated, so rebinding a recycled row
     * needs no further view searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItemStock: LinearLayout
        val storeName: TextView
        val stockInfo: TextView

        init {
            llItemStock = itemView.findViewById(R.id.llItemStock)
            storeName = itemView.findViewById(R.id.tvStoreName)
            stockInfo = itemView.findViewById(R.id.tvStockInfo)
        }
    }

    override fun getItemCount(): Int {
        return storeStockList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = storeStockList[position]
        if (item != null) {
            // The first variant whose barcode equals the selected one decides the row; later
            // variants with the same barcode are ignored.
            val variant = item.variants.find { it.barcode == selectedBarcode }
            if (variant != null) {
                val isCriticalStock = variant.isAboutToRunOut
                if (isCriticalStock) {
                    // The trailing " - " separates the store name from the critical-stock text set
                    // below.
                    val storeName = item.lokasyonAdi + " - "
                    holder.storeName.text = storeName

                    holder.stockInfo.text = context!!.getString(R.string.text_critical_stock)
                    holder.stockInfo.setTextColor(
                        context!!.resources.getColor(
                            R.color.dark_red
                        )
                    )
                    holder.stockInfo.visibility = View.VISIBLE
                } else {
                    holder.storeName.text = item.lokasyonAdi
                    holder.stockInfo.visibility = View.GONE
                }
            }
        } else {
            holder.storeName.text = context!!.getString(R.string.only_online_store_avaiable)

        }

        // adapterPosition is read at tap time, so the listener gets the row's current position
        // even if items moved since this bind.
        holder.llItemStock.setOnClickListener { this.onClickListener.onItemClick(holder.adapterPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_stock_store, parent, false)
        return ViewHolder(itemView)
    }
}
