/*
 * Shows one row per filter attribute, with its display name and a nested list of only that
 * attribute's checked options. Each bind builds a new FilterEditItemAttributeAdapter from three
 * inputs: the checked options, the attribute's selected state from client preferences and the full
 * filters list. A click in the nested list reaches listener with the clicked index and that row's
 * checked options. filters and listener are lateinit and must be assigned before the adapter is
 * bound.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.utils.OnClickInterface

class FilterEditItemAdapter : RecyclerView.Adapter<FilterEditItemAdapter.ViewHolder>() {
    lateinit var filters: List<FiltersItem>
    lateinit var listener: FilterEditItemListener

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleView.text = filters[position].attribute?.displayName

        val adapter: FilterEditItemAttributeAdapter?
        val checkedOptions = arrayListOf<AttributeOptionListItem>()
        filters[position].attributeOptionList?.forEach { option ->
            if(option.isChecked == true) {
                checkedOptions.add(option)
            }
        }
        adapter = FilterEditItemAttributeAdapter(BeymenApplication.getClientPreferences().isSelected(filters[position].attribute?.friendlyUrl), checkedOptions, filters,
            object : OnClickInterface{
                override fun onItemClick(position: Int) {
                    // This position is the index inside the nested list, shadowing the outer row
                    // position.
                    listener.onItemChecked(position, checkedOptions)
                }
            }
        )
        holder.attributeList.adapter = adapter
        holder.attributeList.layoutManager = LinearLayoutManager(holder.itemView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_edit, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_attribute_title)
        val attributeList: RecyclerView = view.findViewById(R.id.rvFilterAttribute)

    }
}
