/*
 * Callback that, when invoked, opens a dialog through ComposableDialogManager that shows the
 * captured coupon's end time, description and unsuitability note in a MoreInformationSheet.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import android.content.Context

import com.telnedex.beymen.model.responses.coupon.Coupon
import com.telnedex.beymen.v2.presentation.ui.sheets.basket.MoreInformationSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class CouponCodeScreenCouponCodeScreenClosure4x1x1x3x3(
    private val context: Context,
    private val coupon: Coupon
) : () -> Unit {
    override fun invoke() {
        // The coupon fields are read inside the content lambda, so they are read when that content
        // runs, not when this callback is built.
        ComposableDialogManager.show(context = context) {
            MoreInformationSheet(
                validityEndTime = coupon.validityEndTime,
                description = coupon.description,
                nonSuitableCouponText = coupon.nonSuitableCouponCodeNote
            )
        }
    }
}
