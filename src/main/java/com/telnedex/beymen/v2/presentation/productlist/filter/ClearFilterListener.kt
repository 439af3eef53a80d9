package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View

/**
 * The clear dialog's buttons on the filter edit screen: cancel closes the sheet, confirm clears
 * every listed filter.
 */
class ClearFilterListener(private val fragment: FilterEditFragment) : ClearFilterClickListener {
    override fun onConfirmClick(v: View) {
        fragment.clearFilters()
    }

    override fun onCancelClick(v: View) {
        fragment.bottomSheet?.dismiss()
    }
}
