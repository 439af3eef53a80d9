package com.telnedex.beymen.ui.cancellable.adapter

/**
 * Deletes the tapped photo (its index in the thumbnail grid) from the row's photos and rebinds the
 * row.
 */
class ImageDeleteListener(private val adapter: CancellableAdapter,
                          private val position: Int,
                          private val holder: CancellableAdapter.ViewHolder) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val images = adapter.itemImagesByPosition[position]?.toMutableList() ?: return
        if (index in images.indices) {
            images.removeAt(index)
            adapter.itemImagesByPosition[position] = images
            adapter.notifyItemChanged(position)
        }
    }
}
