/*
 * Callbacks for the clear-filter dialog's confirm and cancel buttons; each receives the dialog's
 * root view.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View

interface ClearFilterClickListener {
    fun onConfirmClick(v: View)
    fun onCancelClick(v: View)
}
