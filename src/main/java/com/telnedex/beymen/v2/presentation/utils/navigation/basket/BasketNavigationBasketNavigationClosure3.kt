package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-invokes BasketNavigation when Compose restarts its scope, passing along the captured
 * arguments and flags.
 */
internal class BasketNavigationBasketNavigationClosure3(
    private val changed: Int,
    private val defaultFlags: Int,
    private val onBackPressed: () -> Unit,
    private val isVisibleBottomBar: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Setting bit 1 forces recomposition of the restarted call; updateChangedFlags then
        // adjusts the remaining change bits.
        BasketNavigation(
            changed = updateChangedFlags(this.changed or 1),
            defaultFlags = this.defaultFlags,
            composer = composer,
            onBackPressed = this.onBackPressed,
            isVisibleBottomBar = this.isVisibleBottomBar
        )
    }
}
