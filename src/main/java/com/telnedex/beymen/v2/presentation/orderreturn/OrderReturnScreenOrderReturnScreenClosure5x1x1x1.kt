/*
 * Shows the order return item list inside a lazy-list item under a fixed section title.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent

internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x1(
    private val uiState: State<OrderReturnUiState>,
    private val viewModel: OrderReturnViewModel,
    private val activity: Activity,
    private val isButtonClicked: MutableState<Boolean>
) {
    /**
     * Has the content signature of a lazy list item, taking the LazyItemScope the list supplies.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A new OrderReturnItemsComposable is built on each call from the same captured state
        // holders. Color.Unspecified is passed as the title's second argument.
        ReturnTitleComponent("İade Etmek İstediğiniz Ürünleri Seçiniz*", Color.Unspecified, { OrderReturnItemsComposable(uiState, viewModel, activity, isButtonClicked).invoke() })
    }
}
