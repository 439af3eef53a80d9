/*
 * Shows quick filter options as rows with a check icon. Tapping a row updates its isChecked flag
 * and then passes the item to SelectItemListener. Options whose text contains "Tümünü Gör" are
 * treated separately: they never show the icon, and a tap sets them checked rather than toggling
 * them.
 */
package com.telnedex.beymen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.databinding.ItemQuickFiltersBinding
import com.telnedex.beymen.model.AttributeOptionList

class QuickFiltersAdapter(
    private val onItemClicked:SelectItemListener
) : RecyclerView.Adapter<QuickFiltersAdapter.ViewHolder>() {

    /**
     * Being lateinit, this must be set through setList before the adapter is asked for its item
     * count.
     */
    private lateinit var quickFilters: List<AttributeOptionList>

    interface SelectItemListener{
        fun onItemClicked(value:AttributeOptionList)
    }

    override fun getItemCount(): Int = quickFilters.size

    /**
     * Stores the reference only and does not notify the adapter.
     */
    fun setList(items : List<AttributeOptionList>){
        quickFilters = items
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quickFilterItem = quickFilters[position]
        holder.bind(quickFilterItem)
        holder.itemView.setOnClickListener {
            // The row's own item is toggled once, on the pass over its own list entry.
            quickFilters.forEach { item ->
                if(quickFilterItem.valueText!!.contains("Tümünü Gör")){
                    quickFilters[position].isChecked=true
                }else if(!quickFilterItem.valueText!!.contains("Tümünü Gör") && item === quickFilterItem){
                    // Requires isChecked to be non-null; false becomes true and true becomes
                    // false.
                    quickFilters[position].isChecked = !quickFilters[position].isChecked!!
                }else if(quickFilterItem.valueText!!.contains("Tümünü Gör") && item.value!!.endsWith(quickFilterItem.value!!)){

                }

            }
            // The listener receives the same object whose flag was just changed.
            onItemClicked.onItemClicked(quickFilterItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the root's layout params are not resolved against the
        // RecyclerView.
        val itemQuickFiltersBinding = ItemQuickFiltersBinding.inflate(layoutInflater, null,false)
        return ViewHolder(itemQuickFiltersBinding)
    }

    class ViewHolder(val binding: ItemQuickFiltersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(attributeOptionList: AttributeOptionList) {
            binding.setAttributeOptionList(attributeOptionList)
            binding.textView.text=attributeOptionList.valueText
            if(attributeOptionList.valueText!!.contains("Tümünü Gör")){
                binding.imageView.visibility=View.GONE
            }else{
                // Only an exact true shows the icon, so a null isChecked counts as unchecked.
                if(attributeOptionList.isChecked==true) binding.imageView.visibility=View.VISIBLE
                else binding.imageView.visibility=View.GONE
            }
        }
    }


}
