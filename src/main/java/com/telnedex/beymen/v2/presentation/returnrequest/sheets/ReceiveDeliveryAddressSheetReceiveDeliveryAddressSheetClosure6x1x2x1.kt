/*
 * Lazy-list item that adds blank vertical space whose height comes from a mutable Dp state.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x1(
    private val topLazyColumnPadding: MutableState<Dp>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The item scope goes unused; reading the value here ties the height to later state
        // writes.
        Spacer(Modifier.height(topLazyColumnPadding.value))
    }
}
