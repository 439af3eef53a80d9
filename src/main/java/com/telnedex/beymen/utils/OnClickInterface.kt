package com.telnedex.beymen.utils

import android.view.View

/**
 * Receives the adapter position of the clicked item; adapters call the form their owner implements.
 */
interface OnClickInterface {
    fun onItemClick(position: Int) {}

    fun onItemClicked(view: View, position: Int) {}
}
