/*
 * Closes the open bottom sheet by calling ComposableDialogManager.dismiss() whenever the object is
 * invoked as a plain function.
 */
package com.telnedex.beymen.v2.presentation.utils.webview

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object CloseBottomSheetAction : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
