/*
 * Supplies installment options to a spinner. Both the closed view and each dropdown row come from
 * one shared method, which inflates a fresh custom_spinner_layout for the option at that position.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.model.CreditCardOption

class InstallmentAdapter(
    private val context: Context,
    private val installmentList: List<CreditCardOption>
) : ArrayAdapter<CreditCardOption>(context, R.layout.custom_spinner_layout, installmentList) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createView(position, convertView, parent)

    /**
     * convertView is never reused, so every call inflates a new binding. The option text is set,
     * with alpha raised to 1, only for a non-empty displayText. A null or empty text leaves the
     * layout's default text and alpha.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val creditCardOption: CreditCardOption = installmentList[position]
        val binding = CustomSpinnerLayoutBinding.inflate(LayoutInflater.from(context), parent)
        val displayText = creditCardOption.displayText
        if (displayText?.isNotEmpty() == true) {
            binding.spinnerItem.apply {
                text = displayText
                alpha = 1f
            }
        }
        return binding.rootView
    }
}
