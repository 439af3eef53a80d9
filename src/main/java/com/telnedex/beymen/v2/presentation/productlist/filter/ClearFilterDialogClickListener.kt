/*
 * Sends a click on a clear-filter dialog button to the dialog's clearFilterListener, choosing
 * confirm or cancel by the mode fixed when the listener is built.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View

class ClearFilterDialogClickListener(private val dialog: ClearFilterDialog,
                                     private val view: View,
                                     private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Mode 0 calls onConfirmClick and any other value calls onCancelClick. Both pass the view
        // given at construction, not the clicked v, and nothing runs while clearFilterListener is
        // null.
        when (mode) {
            0 -> {
                dialog.clearFilterListener?.onConfirmClick(view)
            }
            else -> {
                dialog.clearFilterListener?.onCancelClick(view)
            }
        }
    }
}
