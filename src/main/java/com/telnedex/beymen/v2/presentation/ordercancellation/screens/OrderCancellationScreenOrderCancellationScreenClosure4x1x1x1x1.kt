/*
 * Renders one lazy-list item holding the product-selection section. It is a ReturnTitleComponent
 * with the select-products title in the section title color. Its content is handed to
 * OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x1x1, built from the same items,
 * view model and UI state.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent
import com.telnedex.beymen.v2.presentation.ui.theme.sectionTitleColor

class OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x1(
    private val items: List<CancellableOrderItem>,
    private val viewModel: OrderCancellationViewModel,
    private val uiState: State<OrderCancellationUiState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ReturnTitleComponent(
            title = stringResource(R.string.select_products_want_to_cancel),
            titleColor = sectionTitleColor,
            content = { OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x1x1(items, viewModel, uiState).invoke() }
        )
    }
}
