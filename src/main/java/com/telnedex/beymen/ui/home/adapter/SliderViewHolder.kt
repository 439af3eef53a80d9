/*
 * Holds the binding for a home page image slider entry.
 */
package com.telnedex.beymen.ui.home.adapter

import com.telnedex.beymen.databinding.ItemTypeSliderBinding

class SliderViewHolder(val binding: ItemTypeSliderBinding) :
    HomePageAdapter.ViewHolder(binding.root) {

}
