package com.telnedex.beymen.ui.home.adapter

import com.telnedex.beymen.databinding.DornetraWidgetBinding

/**
 * Holds the Dornetra recommendation widget on the home page.
 */
class DornetraViewHolder(val binding: DornetraWidgetBinding): HomePageAdapter.ViewHolder(binding.root) {

}
