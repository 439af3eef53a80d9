/*
 * Binds each entry of quickFilters to a chip row, taking the text from valueText and the check
 * icon from isChecked. Taps are not handled here. A HolderClickListener is built on every bind
 * with this adapter, the row position and the option, so the list and its check flags must be
 * current before rows are rebound.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.adapter.HolderClickListener
import com.telnedex.beymen.databinding.ItemQuickFiltersBinding
import com.telnedex.beymen.model.AttributeOptionList

/**
 * Quick filter chips of the product list. A tap goes through HolderClickListener
 * (NEW_QUICK_FILTERS_CLICK), which updates the check state and tells [listener].
 */
class NewQuickFiltersAdapter(val listener: SelectItemListener) :
    RecyclerView.Adapter<NewQuickFiltersAdapter.ViewHolder>() {

    /**
     * Replacing this list does not refresh the rows; the caller has to notify the adapter.
     */
    var quickFilters: List<AttributeOptionList> = ArrayList()

    interface SelectItemListener {
        fun onQuickFilterClick(clickedOption: AttributeOptionList)
    }

    override fun getItemCount(): Int = quickFilters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemQuickFiltersBinding.inflate(LayoutInflater.from(parent.context), null, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = quickFilters[position]
        holder.bind(option)
        holder.itemView.setOnClickListener(
            HolderClickListener(this, position, HolderClickListener.NEW_QUICK_FILTERS_CLICK, option)
        )
    }

    class ViewHolder(val binding: ItemQuickFiltersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(option: AttributeOptionList) {
            binding.setAttributeOptionList(option)
            binding.textView.text = option.valueText
            // The icon shows only for a checked option whose text lacks "Tümünü Gör". A null
            // valueText passes the first test, while a null isChecked hides the icon.
            binding.imageView.visibility =
                if (option.valueText?.contains("Tümünü Gör") != true && option.isChecked == true) View.VISIBLE else View.GONE
        }
    }
}
