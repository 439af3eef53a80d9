/*
 * Renders the product-selection section as a lazy-list item. It is a ReturnTitleComponent with the
 * select-products title whose content is SelectProductsList, which gets the view model, the shared
 * isButtonClicked flag, the order items and the UI state.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent
import com.telnedex.beymen.v2.presentation.ui.theme.sectionTitleColor

class OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x3(
    private val viewModel: OrderCancellationViewModel,
    private val isButtonClicked: MutableState<Boolean>,
    private val items: List<CancellableOrderItem>,
    private val uiState: State<OrderCancellationUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ReturnTitleComponent(
            title = stringResource(R.string.select_products_want_to_cancel),
            titleColor = sectionTitleColor,
            content = {
                SelectProductsList(viewModel, isButtonClicked, items, uiState)
            }
        )
    }
}
