/*
 * Wraps the helper's NoConnectionContent as a composable lambda object.
 */
package com.telnedex.beymen.activity

import androidx.compose.runtime.Composable

internal class InternetObserverHelperShowOverlayViewClosure1x1x2(
    private val helper: InternetObserverHelper
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        helper.NoConnectionContent()
    }
}
