/*
 * Wraps an image row binding and passes its root view up.
 */
package com.telnedex.beymen.ui.home.adapter

import com.telnedex.beymen.databinding.ItemTypeImageBinding

class ImageViewHolder(val binding: ItemTypeImageBinding) : HomePageAdapter.ViewHolder(binding.root) {

}
