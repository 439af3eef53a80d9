/*
 * Renders size variants for a spinner, building the same kind of row for both the closed view and
 * the dropdown. Each row shows the first attribute's name and value. A variant with zero or
 * negative stock gets the " (Tükendi)" suffix and is drawn almost transparent, and isEnabled stops
 * a stock of exactly zero from being picked.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.model.responses.VariantItem

class FavoriteSizeSpinnerAdapter(context: Context, private val sizeSpinnerList: List<VariantItem>) :
    ArrayAdapter<VariantItem>(context, R.layout.custom_spinner_layout, sizeSpinnerList) {

    private fun createView(position: Int, view: View?, parent: ViewGroup): View {
        val currentItem = sizeSpinnerList[position]

        // A new binding is inflated on every call, so the convertView passed in is never reused.
        val binding = CustomSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent)
        // The label reads "displayName: valueText", e.g. "Size: M". A missing displayName is
        // appended as "null". A missing Quantity is shown as available.
        currentItem?.let { variant ->

            if (variant.Quantity?.let { it <= 0 } == true) {
                with(binding.spinnerItem) {
                    text = StringBuilder().append(variant.Attributes?.get(0)?.DisplayName)
                        .append(": ")
                        .append(variant.Attributes?.get(0)?.ValueText ?: "").toString()
                    // append runs after text is assigned, so the suffix follows the label, e.g.
                    // "Size: M (Tükendi)".
                    append(" (Tükendi)")
                    alpha = 0.1f
                }
            } else {
                with(binding.spinnerItem) {
                    text = StringBuilder().append(variant.Attributes?.get(0)?.DisplayName)
                        .append(": ")
                        .append(variant.Attributes?.get(0)?.ValueText ?: "").toString()
                    alpha = 1f
                }
            }
        }

        return binding.rootView
    }

    /**
     * Only a Quantity of exactly 0 disables the row. createView's faded style also covers negative
     * stock, which stays enabled here, and a null Quantity is enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        if (sizeSpinnerList != null) {
            if (sizeSpinnerList[position].Quantity != null) {
                if (sizeSpinnerList[position].Quantity!! == 0) {
                    return false
                } else {
                    return true
                }
            } else {
                return true
            }
        } else {
            return true
        }
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View = createView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createView(position, convertView, parent)

}
