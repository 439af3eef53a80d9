/*
 * Callback that asks NavigationHelper to open the favorite tab with the captured context on each
 * call.
 */
package com.telnedex.beymen.v2.presentation.utils

import android.content.Context

import com.telnedex.beymen.activity.NavigationHelper

internal class BeymenComposablesSelectSizeSheetClosure6x5x3x2x1(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        NavigationHelper.openFavoriteTab(context)
    }
}
