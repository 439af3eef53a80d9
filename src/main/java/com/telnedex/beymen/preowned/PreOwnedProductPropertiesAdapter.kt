/*
 * Shows read-only label and value rows for a list of AttributeOption items. attributes must be
 * assigned before the RecyclerView first asks for its size. Each bind hides a row whose name or
 * label is blank, and shows typed brand text in place of the option's name when there is any.
 */
package com.telnedex.beymen.preowned

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.AttributeOption

class PreOwnedProductPropertiesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var attributes: List<AttributeOption>

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //UI elements in product_information_item layout
        val infoText: AppCompatTextView = view.findViewById(R.id.tvCustomerInfoText)
        val labelText: AppCompatTextView = view.findViewById(R.id.tvCustomerLabelText)
    }

    override fun getItemCount(): Int {
        return attributes.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customersHolder = holder as ViewHolder

        // A null label does not hide the row, since the ?. call gives null rather than true, and
        // such a row shows an empty label; visibility is set in both branches because rows are
        // recycled.
        if (attributes[position].displayName.isBlank() || attributes[position].label?.isBlank() == true) {
            customersHolder.itemView.visibility = View.GONE
        } else {
            customersHolder.itemView.visibility = View.VISIBLE
        }

        //If other value is entered at brand value,
        //set brand text to other value
        if (!attributes[position].otherBrandText.isNullOrEmpty()) {
            // isNullOrEmpty lets whitespace-only brand text, such as a single space, replace the
            // display name.
            customersHolder.infoText.text = attributes[position].otherBrandText
        } else {
            customersHolder.infoText.text = attributes[position].displayName
        }
        customersHolder.labelText.text = attributes[position].label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.product_information_item,
                parent,
                false
            )
        return ViewHolder(view)
    }
}
