/*
 * Lists one attribute's given options as rows showing valueText, and reports a row click to
 * clickListener with the row's index in options. FilterEditItemAdapter builds one of these per
 * attribute row and passes only that attribute's checked options.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.utils.OnClickInterface

class FilterEditItemAttributeAdapter(
    val selected: Boolean,
    val options: List<AttributeOptionListItem>,
    filtersItemList: List<FiltersItem>,
    val clickListener: OnClickInterface
) : RecyclerView.Adapter<FilterEditItemAttributeAdapter.ViewHolder>() {

    /**
     * Holds the non-null constructor argument, which the !! in onBindViewHolder relies on.
     */
    private val filters: List<FiltersItem?>? = filtersItemList

    /**
     * The row count comes from options, not from filters.
     */
    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        for (filter in filters!!) {
            for (option in options) {
                holder.titleView.text = options[position].valueText
            }
        }

        // Reports the position captured at bind time, as an index into options.
        holder.itemView.setOnClickListener { clickListener.onItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_edit_attribute, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_attribute_title)
        val checkIcon: ImageView = view.findViewById(R.id.iv_attribute_check)
    }
}
