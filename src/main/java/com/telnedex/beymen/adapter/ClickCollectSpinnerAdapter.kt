/*
 * Builds the rows of the click-and-collect city spinner, showing each city's Name, uses one
 * builder for both the closed spinner and its drop-down list, and keeps the first row
 * unselectable.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.CustomSpinnerLayoutBinding
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectCityResponseModel

class ClickCollectSpinnerAdapter (
    private val context: Context,
    private val sizeSpinnerList: List<ClickCollectCityResponseModel>
) : ArrayAdapter<ClickCollectCityResponseModel>(
    context,
    R.layout.custom_spinner_layout,
    sizeSpinnerList
) {

	/**
	 * Ignores recycledView and inflates a new binding on every call, so each row view is built
	 * fresh.
	 */
	private fun createView(position: Int, recycledView: View?, parent: ViewGroup): View {
		val item = sizeSpinnerList[position]
		
		val binding = CustomSpinnerLayoutBinding.inflate(
			LayoutInflater.from(context), parent
		)
	
		binding.apply {
			spinnerItem.text = item.Name
		}
		
		return binding.rootView
	}
	
	override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup) =
		createView(position, recycledView, parent)
	
	override fun getView(position: Int, recycledView: View?, parent: ViewGroup) =
		createView(position, recycledView, parent)
	
	// The first entry is a placeholder and cannot be selected
	override fun isEnabled(position: Int): Boolean =
		position != 0
	
}
