/*
 * Shows a list of strings in a spinner, using custom_spinner_layout for both the closed view and
 * the drop-down rows through one shared createView.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.telnedex.beymen.R

class SimpleSpinnerAdapter(
        private val context: Context,
        private val spinnerList: List<String>): ArrayAdapter<String>(context, R.layout.custom_spinner_layout, spinnerList) {

    /**
     * A new row is inflated only when no view is passed in to reuse. An empty string leaves the
     * TextView unchanged, so a reused row keeps the text it showed before.
     */
    private fun createView(position: Int, resultView: View?, parent: ViewGroup): View {
        val text: CharSequence? = spinnerList[position]
        var view = resultView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.custom_spinner_layout,
                    parent,
                    false
            )


        }
        if (text?.isNotEmpty() == true) {
            view!!.findViewById<TextView>(R.id.spinner_item).text = text
        }
        return view!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position,convertView,parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position,convertView,parent)
    }
}
