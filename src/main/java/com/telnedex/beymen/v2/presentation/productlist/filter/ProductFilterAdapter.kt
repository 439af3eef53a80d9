/*
 * Fills the left column of the filter screen with one row per filter attribute. Each row shows the
 * attribute's display name, with its checked option count when above zero. The row at
 * selectedPosition is highlighted white and the others gray. Taps go through DispatchClickListener
 * with the row position, so the selection is tracked by index into filterList.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.DispatchClickListener
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.utils.OnClickInterface

class ProductFilterAdapter(private val context: Context,
                           filterList: ArrayList<FiltersItem>,
                           val clickListener: OnClickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var filterList: List<FiltersItem> = filterList
    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_product_filter_new,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {

            filterList[position].apply {

                // For example, displayName "Color" with checkedOptionCount 3 shows "Color (3)"; a
                // null or zero count shows just "Color".
                if (attribute?.checkedOptionCount != null && attribute?.checkedOptionCount!! > 0) {
                    titleView.text =  "${attribute?.displayName} (${attribute!!.checkedOptionCount})"
                } else {
                    titleView.text = attribute?.displayName
                }

            }

            // The background is set on every bind, so recycled rows never keep a highlight from
            // their previous position.
            if (selectedPosition == position)
                itemLayout.setBackgroundColor(context.resources.getColor(R.color.white))
            else
                itemLayout.setBackgroundColor(context.resources.getColor(R.color.list_item_bg_gray))

            // The position is captured at bind time, so the listener holds that index until the
            // row is bound again.
            itemView.setOnClickListener(DispatchClickListener(position, 3, this@ProductFilterAdapter))

        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvFilter)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.rlFilterItem)

    }
}
