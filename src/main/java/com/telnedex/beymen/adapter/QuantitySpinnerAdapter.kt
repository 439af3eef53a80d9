/*
 * Spinner adapter over the quantities in QuantityData; getView and getDropDownView both build
 * their rows through createView. Each row shows its quantity in black. When MaxQuantity is
 * non-zero, quantities above it are faded, and the quantity equal to MaxQuantity gets StockInfo
 * appended in parentheses.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.model.responses.productDetail.QuantityData

class QuantitySpinnerAdapter(
        private val context: Context,
        private val spinnerData: QuantityData) :
        ArrayAdapter<Int>(context, R.layout.custom_spinner_layout, spinnerData.QuantityList) {

    private fun createView(position: Int, _convertView: View?, parent: ViewGroup): View {
        val quantity: Int = spinnerData.QuantityList[position]
        val binding = CustomSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent)

        binding.spinnerItem.apply {
            setTextColor(0xff000000.toInt())
            // A MaxQuantity of 0 turns the limit off. With MaxQuantity 3, quantity 5 shows at 0.1
            // alpha, 3 reads "3 (StockInfo text)", and 2 is shown plainly.
            if (spinnerData.MaxQuantity != 0 && spinnerData.MaxQuantity < quantity) {
                text = quantity.toString()
                alpha = 0.1f;
            } else {
                text = quantity.toString() +
                        (if (spinnerData.MaxQuantity == quantity) " (${spinnerData.StockInfo})" else "")
                alpha = 1f;
            }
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
