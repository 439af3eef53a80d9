/*
 * Callback that starts ActivityOneCardProcess through NavigationHelper's animated launch.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import android.content.Intent
import com.telnedex.beymen.activity.ActivityOneCardProcess
import com.telnedex.beymen.activity.NavigationHelper

internal class AccountNavigationAccountNavigationClosure2x1x5(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The explicit Intent comes from the captured context and carries no extras, so the
        // activity receives nothing from this call.
        NavigationHelper.startActivityWithAnimation(
            context,
            Intent(context, ActivityOneCardProcess::class.java)
        )
    }
}
