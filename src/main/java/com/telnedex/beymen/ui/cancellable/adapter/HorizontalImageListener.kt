package com.telnedex.beymen.ui.cancellable.adapter

import android.view.View
import com.telnedex.beymen.adapter.HorizontalImageAdapter

/**
 * Taps on the photos of a submitted return; the host list has no action for them, so a tap only
 * reaches this listener.
 */
class HorizontalImageListener(private val listItemListener: CancellableAdapter.ListItemListener) :
    HorizontalImageAdapter.ViewHolderClickListener {

    override fun onItemClick(itemView: View, adapterPosition: Int) {
    }
}
