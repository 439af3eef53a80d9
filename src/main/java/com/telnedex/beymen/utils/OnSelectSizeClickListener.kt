/*
 * Declares the callbacks a size-selection UI reports to its host.
 */
package com.telnedex.beymen.utils

interface OnSelectSizeClickListener {
    fun onSizeSelected()
    fun onSizeSelectCancelled()
    fun onSizeGuideClicked()
}
