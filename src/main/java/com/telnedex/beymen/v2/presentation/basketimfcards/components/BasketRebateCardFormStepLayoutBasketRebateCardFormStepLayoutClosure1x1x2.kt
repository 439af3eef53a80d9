/*
 * Renders one tab's title as a composable function object. It is built with the tab's own index,
 * its title and the shared selected-index state. When invoked inside a Column, it picks the text
 * weight by comparing those two indices.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

// Tab content: the selected tab shows its title in medium weight, the others in regular weight.
internal class BasketRebateCardFormStepLayoutBasketRebateCardFormStepLayoutClosure1x1x2(
    private val index: Int,
    private val title: String,
    private val tabIndex: MutableIntState,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {

        // Reading intValue during composition subscribes this content to the shared state, so
        // changing the selected tab recomposes every tab built with it. For example, index 1 with
        // state 1 gets medium text and index 0 gets regular text.
        if (tabIndex.intValue==index)
            Medium500Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = title, fontSize = 13.sp, color = PrimaryTextColor
            )
        else
            Regular400Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = title, fontSize = 13.sp, color = PrimaryTextColor
            )
    }
}
