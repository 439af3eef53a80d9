/*
 * Renders the lazy-list item that holds the reduced-price toggle row, with a divider below it. The
 * switch reads and writes the view model's onlyReducedPriceState. Each change runs a refresh and a
 * filter pass on the view model, then scrolls the list back to the top through the shared
 * LazyListState on the caller's coroutine scope. The row is also a tooltip target whose position
 * goes to the view model.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.tutorialtooltip.tooltipTarget
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.beymenSwitch
import com.telnedex.beymen.v2.presentation.ui.theme.reducedPriceColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x4(
    private val viewModel: FavouriteViewModel,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start
        ) {
            // The row's offset and size are passed to reportItemBounds under this tooltip key, so
            // the view model knows where the toggle is drawn.
            Row(
                Modifier.fillMaxWidth(1f).tooltipTarget("REDUCED_PRICE_PRODUCT_TOGGLE", onPositionChanged = { key, offset, size ->
                    viewModel.reportItemBounds(offset, size, key)
                }).padding(16.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                val string = stringResource(R.string.show_reduced_price_products)
                val textColor = reducedPriceColor
                Normal450Text(
                    text = string,
                    color = textColor,
                    fontSize = 14.sp
                )
                beymenSwitch(
                    viewModel.onlyReducedPriceState.value,
                    { newValue ->
                        viewModel.onlyReducedPriceState.value = newValue
                        viewModel.refresh()
                        viewModel.applyFilters()
                        // scrollToItem is a suspend function, so it must run in a coroutine.
                        // Jumping to index 0 shows the top of the list that was just filtered
                        // again.
                        coroutineScope.launch {
                            scrollState.scrollToItem(0)
                        }
                    },
                    switchHeight = 28f,
                    thumbSize = 22f,
                    switchWidth = 40f
                )
            }
            Divider()
        }
    }
}
