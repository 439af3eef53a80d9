/*
 * Observes nested scrolling to change the activity's chat icon opacity without consuming any
 * scroll offset, so scrolling behaves as if it were absent.
 */
package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

import com.telnedex.beymen.activity.BaseActivity

// Dims the activity's chat icon during a purely vertical scroll and restores it after the fling.
class BeymenComposablesRememberNestedScrollConnectionClosure1x1(
    private val activity: BaseActivity?
) : NestedScrollConnection {

    override fun onPreScroll(available: androidx.compose.ui.geometry.Offset, source: androidx.compose.ui.input.nestedscroll.NestedScrollSource): androidx.compose.ui.geometry.Offset {
        // For example, available (0, -12) dims the icon, while (3, -12) leaves it unchanged.
        if (available.y != 0f && available.x == 0f) {
            activity?.chatIcon?.alpha = 0.5f
        }

        return androidx.compose.ui.geometry.Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Safe calls skip both opacity updates when activity or chatIcon is null.
        activity?.chatIcon?.alpha = 1f

        return super.onPostFling(consumed, available)
    }
}
