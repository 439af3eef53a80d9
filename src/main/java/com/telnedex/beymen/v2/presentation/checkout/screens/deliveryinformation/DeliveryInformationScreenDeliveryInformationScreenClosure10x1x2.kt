/*
 * Composes the two delivery tabs, home first and store second, both driven by the shared
 * selectedTabIndex state. Clicking the first tab only resets the index to 0. Clicking the second
 * hands off to DeliveryTabClickAction, which may open a dialog instead of switching. Each label
 * reads the same index to choose its font weight.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class DeliveryInformationScreenDeliveryInformationScreenClosure10x1x2(
    context: Context, selectedTabIndex: MutableIntState, uiState: State<DeliveryToAddressUiState>, viewModel: DeliveryInformationViewModel
) : @Composable () -> Unit {

    val context = context
    val selectedTabIndex = selectedTabIndex
    val uiState = uiState
    val viewModel = viewModel

    @Composable
    override fun invoke() {
        // The reset action is remembered with the state object as its key, so recompositions reuse
        // one callback instance.
        Tab(
            selected = (selectedTabIndex.intValue == 0),
            onClick = remember(selectedTabIndex) { ResetSelectedTabAction(selectedTabIndex) },
            text = { FirstTabLabel(selectedTabIndex).invoke() }
        )

        // Unlike the first tab's handler, this action is built anew on every recomposition.
        Tab(
            selected = (selectedTabIndex.intValue == 1),
            onClick = DeliveryTabClickAction(context, selectedTabIndex, uiState, viewModel),
            text = { SecondTabLabel(selectedTabIndex).invoke() }
        )
    }

}
