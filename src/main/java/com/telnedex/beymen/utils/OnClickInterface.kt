package com.telnedex.beymen.utils

/**
 * Receives the adapter position of the clicked item.
 */
interface OnClickInterface {
    fun onItemClick(position: Int)
}
