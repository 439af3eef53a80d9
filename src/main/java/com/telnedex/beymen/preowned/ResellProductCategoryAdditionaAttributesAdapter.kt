/*
 * RecyclerView adapter that shows one checkbox per string in items and checks only the row at
 * selectedPosition. Each bind installs an AttributeClickListener carrying the holder, position and
 * this adapter.
 */
package com.telnedex.beymen.preowned

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.AttributeClickListener

class ResellProductCategoryAdditionaAttributesAdapter :
    RecyclerView.Adapter<ResellProductCategoryAdditionaAttributesAdapter.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for the count or binds rows, because reading
     * an unset lateinit property throws.
     */
    lateinit var items: List<String>

    /**
     * Starts at 0, so the first row is shown as checked until this changes and rows are rebound.
     */
    var selectedPosition = 0
    /**
     * The four arguments are read by the fragment's closure as position, attribute id, other-brand
     * text and checkbox position.
     */
    var onAttributeSelected: ((Int, Int, String, Int?) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val attributes = items[position]
        holder.checkBox.text = attributes

        holder.checkBox.isChecked = holder.adapterPosition == selectedPosition

        // a single option cannot be toggled
        if (items.size == 1) {
            holder.checkBox.isEnabled = false
            holder.checkBox.isClickable = false
            holder.checkBox.text = items[position]
        } else {
            holder.checkBox.isEnabled = true
            holder.checkBox.isClickable = true
        }

        holder.checkBox.text = items[position]
        // A fresh listener is set on every bind so that it carries this row's current position.
        holder.checkBox.setOnClickListener(AttributeClickListener(holder, position, 7, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.preowned_attribute_checkbox_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.cbName)
    }

}
