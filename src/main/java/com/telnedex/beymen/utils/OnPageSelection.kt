/*
 * Callback reporting the position of the page that has just been selected.
 */
package com.telnedex.beymen.utils

interface OnPageSelection {
    fun onPageSelected(position: Int)
}
