/*
 * Renders the selectable list of cancellable order items, preceded by a please-select alert when
 * the button was pressed with nothing chosen. Each card reads its checked state, chosen entry and
 * error from the view model by matching its position in items against the index stored in
 * selectedProducts and errorStates. Changes are written back through ProductCheckedChangeListener
 * for the checkbox and ProductCancellationAddedListener for the reason dropdown.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.ordercancellation.components.ProductCardWithCancellationReasonComponent
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.infoIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.infoTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.infoTintColor

@Composable
fun SelectProductsList(
    viewModel: OrderCancellationViewModel,
    isButtonClicked: MutableState<Boolean>,
    items: List<CancellableOrderItem>,
    uiState: State<OrderCancellationUiState>
) {
    // Both conditions must hold for the alert to show: selectedProducts is empty and
    // isButtonClicked is true. Selecting one product, or a checkbox toggle resetting the flag,
    // hides it.
    val selectProductAlert = if (viewModel.selectedProducts.size == 0 && isButtonClicked.value) true else false

    if (selectProductAlert) {
        InfoDescription(
            modifier = Modifier
                .fillMaxSize(1f)
                .background(color = backgroundColor, shape = RectangleShape)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            icon = R.drawable.ic_info_treasure_gift_card,
            iconTintColor = infoIconColor,
            textColor = infoTextColor,
            backgroundColor = infoTintColor,
            text = stringResource(R.string.please_select_product)
        )
    }

    // index is the item's position in items. Stored selections and errors are keyed by that
    // number, so they stay matched only while items keeps the same order.
    items.forEachIndexed { index, item ->
        ProductCardWithCancellationReasonComponent(
            modifier = Modifier.padding(16.dp),
            index = index,
            item = item,
            checkBoxVisibility = true,
            onCheckValue = viewModel.selectedProducts.find { it?.index == index}?.isSelected ?: false,
            onCheckedChange = ProductCheckedChangeListener(
                viewModel = viewModel,
                index = index,
                item = item,
                isButtonClicked = isButtonClicked
            ),
            onClickDropDownItem = ProductCancellationAddedListener(
                viewModel = viewModel,
                index = index
            ),
            value = viewModel.selectedProducts.find { it?.index == index},
            list = uiState.value.cancelReasonsItem ?: listOf(),
            isError = viewModel.errorStates.find { it?.index == index }?.errorText != null,
            errorText = viewModel.errorStates.find { it?.index == index }?.errorText,
        )
    }
}
