/*
 * Lists stores with a stock text and, for real stores, navigate and detail icons and an optional
 * distance. A store whose ID is "FILLER" is drawn as a placeholder row: only its name and stock
 * text show, and the icons and distance are made invisible. Taps anywhere on a row go to the
 * supplied click interface with the row's adapter position.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.model.StoreModel
import com.telnedex.beymen.utils.OnClickInterface

class StoreStockListAdapter constructor(
    private var storeStockList: List<StoreModel>,
    private val onClickListener: OnClickInterface
) :
    RecyclerView.Adapter<StoreStockListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var storeName: TextView

        var stockInfo: TextView

        var distanceInfo: TextView

        var storeDetail: ImageView

        var btnNavigate: ImageView

        init {
            storeName = itemView.findViewById(R.id.tvStoreName)
            stockInfo = itemView.findViewById(R.id.tvStockInfo)
            distanceInfo = itemView.findViewById(R.id.distance)
            storeDetail = itemView.findViewById(R.id.btnStoreDetail)
            btnNavigate = itemView.findViewById(R.id.btnNavigate)
        }

    }

    override fun getItemCount(): Int {
        return storeStockList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val store = storeStockList[position]
        holder.storeName.text = store.name
        holder.stockInfo.text = store.stockInfo
        // Both branches use INVISIBLE rather than GONE, so hidden icons and distance still take
        // their space and filler rows keep the same layout as real ones.
        if (store.ID!="FILLER" ) {
            holder.btnNavigate.visibility = View.VISIBLE
            holder.storeDetail.visibility = View.VISIBLE
            // checkDistance must be set for non-filler stores, because the !! throws a
            // NullPointerException when it is null; true shows the preformatted distance.
            if (store.checkDistance!!) {
                holder.distanceInfo.text = store.distanceFormatted
                holder.distanceInfo.visibility = View.VISIBLE
            } else {
                holder.distanceInfo.visibility = View.INVISIBLE
            }
        } else {
            holder.btnNavigate.visibility = View.INVISIBLE
            holder.storeDetail.visibility = View.INVISIBLE
            holder.distanceInfo.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener { this.onClickListener.onItemClick(holder.adapterPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_stock_store_list, parent, false)
        return ViewHolder(itemView)
    }
}
