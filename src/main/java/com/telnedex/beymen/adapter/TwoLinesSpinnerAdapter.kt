/*
 * Fills a spinner with two-line rows, a card name above its card number, taken from the same index
 * of two parallel lists. Both the closed view and the dropdown views come from createView, which
 * inflates a new binding on every call and does not reuse convertView.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.TwoLinesSpinnerLayoutBinding

class TwoLinesSpinnerAdapter(private val context: Context, private val cardNameList: List<String>, private val cardNumberList:List<String>) : ArrayAdapter<String>(context, R.layout.two_lines_spinner_layout, cardNameList) {
    private fun createView(position: Int, view: View?, parent: ViewGroup): View {
        val key = cardNameList[position]
        // The count comes from cardNameList, so cardNumberList needs at least as many entries or
        // this index throws.
        val value = cardNumberList[position]
        val binding = TwoLinesSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        if (cardNameList != null && value != null) {
            binding.spinnerItem.text = key
            binding.spinnerItem2.text = value
        }
        return binding.root
    }
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }
}
