package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.runtime.Composable

/**
 * Re-invokes BasketNavigation with the captured arguments, as Compose does when it restarts its
 * scope.
 */
internal class BasketNavigationBasketNavigationClosure3(
    private val onBackPressed: () -> Unit,
    private val isVisibleBottomBar: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BasketNavigation(
            onBackPressed = this.onBackPressed,
            isVisibleBottomBar = this.isVisibleBottomBar
        )
    }
}
