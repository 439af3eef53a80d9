/*
 * Click callback that, when invoked, calls NavigationHelper.openHomeClearTask with the context
 * captured at construction.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.content.Context
import com.telnedex.beymen.activity.NavigationHelper

internal class ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x2x1(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        NavigationHelper.openHomeClearTask(context)
    }
}
