/*
 * Zero-argument callback that opens the home screen through NavigationHelper using the Context
 * captured at construction.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x2x1(
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        NavigationHelper.openHomeClearTask(context)
    }
}
