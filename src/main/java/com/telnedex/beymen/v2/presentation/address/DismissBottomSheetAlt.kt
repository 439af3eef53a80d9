package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Alternatif onDismiss için özel Action sınıfı
 */
object DismissBottomSheetAlt : (() -> Unit) {
    /**
     * Closes the sheet only, with no back navigation.
     */
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
