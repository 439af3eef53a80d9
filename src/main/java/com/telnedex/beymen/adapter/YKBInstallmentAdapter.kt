/*
 * Fills a spinner with KoiInfo entries, each shown by its message text. Both the closed view and
 * the dropdown views come from createView, which inflates a fresh binding on every call instead of
 * reusing convertView.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.model.KoiInfo

class YKBInstallmentAdapter(private val context: Context, private  val installmentList: List<KoiInfo>) : ArrayAdapter<KoiInfo>(context,
    R.layout.custom_spinner_layout, installmentList) {
    private fun createView(position: Int, view: View?, parent: ViewGroup): View {
        // The position indexes the same list handed to ArrayAdapter, so it stays within getCount.
        val value = installmentList[position]
        val binding = CustomSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent)

        if (value != null) {
            val key = value.message
            binding.spinnerItem.text = key
            // Alpha is set to 1 so every row is fully opaque, whatever alpha the layout gives by
            // default.
            binding.spinnerItem.alpha = 1f
        }
        return binding.rootView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }
}
