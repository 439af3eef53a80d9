/*
 * Shows size variants in a spinner, with one helper building both the closed view and each
 * drop-down row. Each row shows the variant's size text. A variant whose Quantity is zero or below
 * is labelled sold out and drawn almost transparent. A null Quantity counts as in stock.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.model.responses.CartHistoryVariantItem

class CartHistorySizeSpinnerAdapter(private val context: Context, private val sizeSpinnerList: List<CartHistoryVariantItem>):ArrayAdapter<CartHistoryVariantItem>(context, R.layout.custom_spinner_layout,sizeSpinnerList) {

    private fun createView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val model = sizeSpinnerList[position]
        // A new binding is inflated on every call; recycledView is never reused.
        val sizeSpinnerView = CustomSpinnerLayoutBinding.inflate(LayoutInflater.from(this.context), parent)

        model?.let {model ->
            if(model.Quantity?.let { it <= 0 } == true){
                sizeSpinnerView.spinnerItem.apply {
                    text ="Beden: ${model.ValueText ?: "" }"
                    append(" (Tükendi)")
                    alpha = 0.1f
                }
            }else{
                sizeSpinnerView.spinnerItem.apply {
                    text = "Beden: ${model.ValueText ?: "Standart"}"
                    alpha = 1.0f
                }
            }
        }

        return sizeSpinnerView.rootView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    /**
     * Blocks selection only when Quantity is exactly 0; null or any other value keeps the row
     * selectable.
     */
    override fun isEnabled(position: Int): Boolean {
        val model = sizeSpinnerList[position]
        model.Quantity?.let {
            if (model.Quantity == 0) {
                return false
            }
        }

        return true
    }

}
