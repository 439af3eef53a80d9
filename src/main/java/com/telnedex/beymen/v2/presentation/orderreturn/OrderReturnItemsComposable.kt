/*
 * Renders the order items offered for return, reading the current UI state and the view model's
 * per-item reason, error and photo lists at composition time. Each card is tied to an integer
 * index, which is used to look up its selected reason and its reason, description and photo
 * errors, and which is passed to the callback objects built for that card. A single item gets a
 * fixed, always-checked card. Several items get selectable cards plus an optional info prompt.
 * Promotion items appear under their own title after the cards when present.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ordercancellation.components.ProductCardWithCancellationReasonComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBackground
import com.telnedex.beymen.v2.presentation.ui.theme.InfoContainerColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconTint
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor

internal class OrderReturnItemsComposable(
    private val uiState: State<OrderReturnUiState>,
    private val viewModel: OrderReturnViewModel,
    private val activity: Activity,
    private val isButtonClicked: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn when the response or its item list is null. An empty list goes to the
        // multi-item branch, which draws no cards.
        val orderItems = uiState.value.cancellableOrderItemsResponse?.OrderItems
        if (orderItems != null) {
            // With exactly one item there is nothing to choose, so the card hides its checkbox,
            // shows as checked and has a no-op check handler. Every lookup uses index 0.
            if (orderItems.size == 1) {
                // An error shows only when the matching entry at index 0 has a non-null errorText.
                // The flag and the text come from two separate searches of the same list.
                ProductCardWithCancellationReasonComponent(
                    item = orderItems[0],
                    index = 0,
                    checkBoxVisibility = false,
                    onCheckValue = true,
                    list = uiState.value.returnReasonsItem ?: emptyList(),
                    value = viewModel.productReasons.find { it?.index == 0 },
                    onClickDropDownItem = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x9(viewModel),
                    onCheckedChange = {},
                    isReturn = true,
                    isError = viewModel.returnReasonErrors.find { it?.index == 0 }?.errorText != null,
                    errorText = viewModel.returnReasonErrors.find { it?.index == 0 }?.errorText,
                    isErrorExplanationReasonForReturn = viewModel.reasonDescErrors.find { it?.index == 0 }?.errorText != null,
                    errorTextExplanationReasonForReturn = viewModel.reasonDescErrors.find { it?.index == 0 }?.errorText,
                    onValueChangeExplanationReasonForReturn = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x10(viewModel),
                    onValueAddPhoto = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x11(viewModel),
                    onValueRemovePhoto = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x12(viewModel),
                    isErrorPhoto = viewModel.photoErrors.find { it?.index == 0 }?.errorText != null,
                    errorTextPhoto = viewModel.photoErrors.find { it?.index == 0 }?.errorText,
                    activity = activity,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 16f.dp, end = 16f.dp, bottom = 16f.dp)
                )
                // The promotion section needs a non-empty PromotionItems list. A null response or
                // a null list fails the == true test, so the section is hidden.
                if (uiState.value.cancellableOrderItemsResponse?.PromotionItems?.isNotEmpty() == true) {
                    Spacer(modifier = Modifier.height(16f.dp))
                    // The content lambda builds a fresh
                    // OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x13 from the current
                    // state and view model each time it composes.
                    ReturnTitleComponent(
                        title = stringResource(R.string.promotion_products),
                        content = { OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x13(uiState, viewModel).invoke() }
                    )
                }
            } else {
                // The info box appears only when isButtonClicked is true while productReasons is
                // still empty. For example, with three items, productReasons of size 0 and the
                // flag true, the box is drawn above the three cards.
                if (viewModel.productReasons.size == 0 && isButtonClicked.value) {
                    // Padding is applied after background, so it stays inside the coloured area.
                    // No bottom padding is set.
                    InfoDescription(
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .background(
                                color = InfoBackground,
                                shape = RectangleShape
                            )
                            .padding(start = 16f.dp, top = 16f.dp, end = 16f.dp),
                        text = "Lütfen iade etmek istediğiniz en az 1 ürün seçiniz.",
                        textColor = InfoTextColor,
                        icon = R.drawable.ic_info_treasure_gift_card,
                        iconTintColor = InfoIconTint,
                        backgroundColor = InfoContainerColor
                    )
                }
                // This counter runs alongside the loop, so each card, its lookups and its
                // callbacks share the item's position in orderItems: the first item gets 0, the
                // second 1, and so on.
                var index = 0
                for (item in orderItems) {
                    // The checkbox state comes from the productReasons entry for this index and
                    // defaults to unchecked when there is none. The check handler also receives
                    // the item and the isButtonClicked holder.
                    ProductCardWithCancellationReasonComponent(
                        item = item,
                        index = index,
                        checkBoxVisibility = true,
                        list = uiState.value.returnReasonsItem ?: emptyList(),
                        value = viewModel.productReasons.find { it?.index == index },
                        onClickDropDownItem = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x10(
                            viewModel,
                            index
                        ),
                        onCheckValue = viewModel.productReasons.find { it?.index == index }?.isSelected
                            ?: false,
                        onCheckedChange = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x9(
                            viewModel,
                            index,
                            item,
                            isButtonClicked
                        ),
                        isReturn = true,
                        isError = viewModel.returnReasonErrors.find { it?.index == index }?.errorText != null,
                        errorText = viewModel.returnReasonErrors.find { it?.index == index }?.errorText,
                        isErrorExplanationReasonForReturn = viewModel.reasonDescErrors.find { it?.index == index }?.errorText != null,
                        errorTextExplanationReasonForReturn = viewModel.reasonDescErrors.find { it?.index == index }?.errorText,
                        onValueChangeExplanationReasonForReturn = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x11(
                            viewModel,
                            index
                        ),
                        onValueAddPhoto = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x12(viewModel, index),
                        onValueRemovePhoto = OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x14x13(viewModel, index),
                        isErrorPhoto = viewModel.photoErrors.find { it?.index == index }?.errorText != null,
                        errorTextPhoto = viewModel.photoErrors.find { it?.index == index }?.errorText,
                        activity = activity,
                        modifier = Modifier
                            .padding(
                                start = 16f.dp,
                                top = 16f.dp,
                                end = 16f.dp,
                                bottom = 16f.dp
                            )
                    )

                    // The counter is incremented only after the card is built, so the callbacks
                    // above received the current value, not the next one.
                    index++
                }
                // With several items, promotions show only when the list is non-empty and either
                // no item reasons exist yet or allPromotionItemsSelected() returns true. Any other
                // result hides the section.
                if (uiState.value.cancellableOrderItemsResponse?.PromotionItems?.isNotEmpty() == true && (viewModel.productReasons.size == 0 || viewModel.allPromotionItemsSelected() == true)) {
                    Spacer(modifier = Modifier.height(16f.dp))
                    ReturnTitleComponent(
                        title = stringResource(R.string.promotion_products),
                        content = { OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x15(uiState, viewModel).invoke() }
                    )
                }
            }
        }
    }
}
