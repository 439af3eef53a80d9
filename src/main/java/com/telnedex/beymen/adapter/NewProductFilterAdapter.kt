/*
 * Lists filter categories as rows, showing each attribute's name with its checked option count and
 * highlighting the row at selectedPosition. A click first prunes categories that have no options
 * from the shared filterList, refreshes the rows if any were removed, and then reports the clicked
 * category's new index to the OnClickInterface.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.utils.OnClickInterface

class NewProductFilterAdapter(
    private val context: Context, private var filterList: MutableList<FiltersItem> = mutableListOf(),
    private val onClickListener: OnClickInterface
) :
    RecyclerView.Adapter<NewProductFilterAdapter.ViewHolder>() {
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition stores another
     * index; that setter does not notify the adapter, so the highlight changes only when rows are
     * next bound.
     */
    private var selectedPosition: Int = 0

    /**
     * Removes, in place, every filter whose option list is null or empty and reports whether any
     * went, e.g. option counts [3, 0, 2, 0] lose indices 3 and 1, leave two rows and return true.
     */
    fun checkAttribute(): Boolean {
        var hasUpdate = false
        // Walk backwards so removals do not shift the indices still to be visited
        for (i in filterList.size - 1 downTo 0) {
            if (filterList[i].attributeOptionList?.size ?: 0 == 0) {
                filterList.removeAt(i)
                hasUpdate = true
            }
        }
        return hasUpdate
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_filter, parent, false)
        return ViewHolder(rootView)
    }

    fun setList(list: MutableList<FiltersItem>) {
        // Keeps the caller's list itself, so checkAttribute later mutates that same object.
        filterList = list
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = filterList[position]
        // Requires attribute and checkedOptionCount to be non-null; a count of 2 gives text such
        // as "Color (2)", while zero shows the bare name.
        if (model.attribute!!.checkedOptionCount!!.toInt() > 0) {
            holder.tvFilter.text =
                model.attribute!!.displayName + " (" + model.attribute!!.checkedOptionCount + ")"
        } else {
            holder.tvFilter.text = model.attribute!!.displayName
        }
        if (selectedPosition == position) {
            holder.rlFilterItem.setBackgroundColor(context.resources.getColor(R.color.white))
        } else {
            holder.rlFilterItem.setBackgroundColor(context.resources.getColor(R.color.gray_background))
        }
        // The clicked filter is looked up again after checkAttribute, since removing earlier rows
        // shifts its position.
        holder.itemView.setOnClickListener { view ->
            if (checkAttribute()) {
                // Passing the same, already pruned list only serves to trigger
                // notifyDataSetChanged.
                setList(filterList)
            }
            // Identity comparison finds this exact object; if the clicked filter was itself pruned
            // the index is -1 and no callback is made.
            val currentPosition = filterList.indexOfFirst { it === model }
            if (currentPosition >= 0) {
                onClickListener.onItemClicked(view, currentPosition)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvFilter: TextView = itemView.findViewById(R.id.tvFilter)
        var rlFilterItem: RelativeLayout = itemView.findViewById(R.id.rlFilterItem)
    }
}
