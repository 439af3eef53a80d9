/*
 * Lazy-list item that renders a vertical spacer whose height follows a shared mutable Dp state.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class AddressSheetAddressSheetClosure9x1x2x1(
    private val topLazyColumnPadding: MutableState<Dp>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading the state's value during composition makes this item recompose whenever the
        // padding state changes.
        Spacer(Modifier.height(topLazyColumnPadding.value))
    }

}
