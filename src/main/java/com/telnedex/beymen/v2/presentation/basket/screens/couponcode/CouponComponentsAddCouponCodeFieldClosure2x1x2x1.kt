/*
 * Submit action for the coupon field. It first clears focus, then either forwards the entered code
 * or shows an error popup. It reads couponCode when invoked, so the latest text is used.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar

internal class CouponComponentsAddCouponCodeFieldClosure2x1x2x1(
    private val focusManager: FocusManager,
    private val onAddCouponCode: (String) -> Unit,
    private val context: Context,
    private val view: View,
    private val couponCode: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // Whitespace-only input such as "  " counts as blank and is never passed on. Any other
        // text is forwarded as typed, without trimming.
        if (couponCode.value.isNotBlank()) {
            onAddCouponCode(couponCode.value)
        } else {
            showPopupInSnackbar(
                context = context,
                view = view,
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = "Lütfen kupon kodu alanını boş bırakmayınız.",
                ),
            )
        }
    }
}
