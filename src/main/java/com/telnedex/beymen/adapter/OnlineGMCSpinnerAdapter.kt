/*
 * Backs a size spinner with product Variant entries and draws both the closed view and the
 * drop-down rows through createView. isEnabled blocks selection of variants whose Quantity is 0 or
 * -1. createView colours Quantity 0 red and adds an out-of-stock suffix.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.model.responses.onlineGMC.Variant

class OnlineGMCSpinnerAdapter(
    private val context: Context,
    private val sizeSpinnerList: List<Variant>
) : ArrayAdapter<Variant>(context, R.layout.custom_spinner_layout, sizeSpinnerList) {
    // Variants that are out of stock (0) or unavailable (-1) can't be selected.
    override fun isEnabled(position: Int): Boolean {
        if (sizeSpinnerList != null) {
            if (sizeSpinnerList[position].Quantity == 0 || sizeSpinnerList[position].Quantity == -1) {
                return false
            }
        }
        return true
    }

    private fun createView(position: Int, view: View?, parent: ViewGroup): View {
        val item = sizeSpinnerList[position]
        // A new binding is inflated on every call; convertView is passed in but not reused.
        val spinnerLayoutBinding = CustomSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent)

        item?.let { variant ->

            variant.Quantity.let {
                // Only Quantity 0 gets the red styling: a -1 variant shows its plain ValueText in
                // black, even though isEnabled still blocks it.
                if (it == 0) {
                    spinnerLayoutBinding.spinnerItem.setTextColor(Color.RED)
                    spinnerLayoutBinding.spinnerItem.text =
                        variant.ValueText + context.getString(R.string.does_not_stock)
                } else {
                    spinnerLayoutBinding.spinnerItem.setTextColor(Color.BLACK)
                    spinnerLayoutBinding.spinnerItem.text =
                        variant.ValueText
                }
            }

        }
        // getView and getDropDownView both return a view built here, so the closed spinner shows
        // the same colour and suffix as the list row.
        return spinnerLayoutBinding.rootView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }
}
