/*
 * Callback that receives the row index picked in a sort list.
 */
package com.telnedex.beymen.v2.presentation.productlist

interface SortClickListener {
    fun onSortSelected(sortPosition: Int)
}
