/*
 * Filter callbacks: one for toggling visibility and two forms of selection.
 */
package com.telnedex.beymen.utils

import android.view.View

interface OnClickFilter {
    fun onFilterToggled(isShow: Boolean)
    /**
     * Ignores the view and forwards hierarchyKey with reset and isSearch both false.
     */
    fun onFilterSelected(
        item: View?,
        parentPosition: Int,
        hierarchyKey: String? = null
    ) = onFilterSelected(hierarchyKey, parentPosition, false, false)
    fun onFilterSelected(
        item: String?,
        parentPosition: Int,
        reset: Boolean,
        isSearch: Boolean
    )
}
