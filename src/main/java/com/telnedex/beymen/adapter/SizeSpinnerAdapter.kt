/*
 * Adapts a list of Size entries to a spinner, building both the closed view and each dropdown row
 * through one shared helper. Rows whose stock quantity is zero get a suffix and a faded alpha, and
 * isEnabled blocks selecting those rows and position 0.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.v2.data.model.response.productdetail.Size

class SizeSpinnerAdapter(private val context: Context, private val sizeSpinnerList: List<Size>) : ArrayAdapter<Size>(context, R.layout.custom_spinner_layout, sizeSpinnerList) {

    /**
     * Inflates a new binding on every call instead of reusing convertView, and returns only its
     * TextView.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val size:Size? = sizeSpinnerList.get(position)
        val binding = CustomSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent)
        val spinnerItem: TextView = binding.spinnerItem

        size?.let { item ->
            spinnerItem.setTextColor(Color.BLACK)

            // A null stockQuantity is not equal to 0, so it takes the else branch and shows plain
            // text at full alpha.
            if (item.stockQuantity == 0) {
                spinnerItem.text = "${item.valueText} (Tükendi)"
                spinnerItem.alpha = .1f
            }else{
                spinnerItem.text = item.valueText
                spinnerItem.alpha = 1f
            }
        }

        return spinnerItem
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View{
        return createView(position, convertView, parent)!!
    }

    // Sold-out sizes and the first (placeholder) entry cannot be selected.
    override fun isEnabled(position: Int): Boolean {
        // A null stock quantity also compares unequal to 0, so that row stays selectable unless it
        // sits at position 0.
        return sizeSpinnerList?.get(position)?.stockQuantity != 0 && position != 0
    }
}
