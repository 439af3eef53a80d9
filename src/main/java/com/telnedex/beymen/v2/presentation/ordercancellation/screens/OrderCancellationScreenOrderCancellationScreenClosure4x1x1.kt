/*
 * Builds the rows of the order cancellation lazy list and handles its continue button. A spacer
 * always comes first. When the UI state holds order items, one item yields a single-product row
 * plus a following row, and more items yield a selection row plus another; each row is built by a
 * nested closure given the view model and state. A final row shows an info text and a button whose
 * label follows the item count or the number of selected products. A click records missing reasons
 * in the view model's error list, then, unless the view model reports a validation error,
 * navigates to the summary route, going first through a promotion bottom sheet when main items are
 * selected and returnable promotion items exist.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ordercancellation.OrderCancellationSummaryRoute
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.approvalGray
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * LazyListScope building logic for the order cancellation list.
 */
internal class OrderCancellationScreenOrderCancellationScreenClosure4x1x1(
    private val activity: Activity,
    private val isButtonClicked: MutableState<Boolean>,
    private val uiState: State<OrderCancellationUiState>,
    private val navController: NavHostController,
    private val viewModel: OrderCancellationViewModel
) : (LazyListScope) -> Unit {
    /**
     * Rows are added in call order, so the spacer and the final button row always bracket any
     * order-item rows.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletonsOrderCancellationScreenKt.lambda_orderCancellation_spacer)

        // No order-item rows are added when the response or its OrderItems list is null; an empty
        // list has size 0, so it takes the multi-item branch.
        uiState.value.cancellableOrderItemsResponse?.let { data ->
            data.OrderItems?.let { orderItems ->
                if (orderItems.size == 1) {
                    // With exactly one order item, the product row gets the items directly and is
                    // not given the button flag.
                    scope.item(
                        content = { OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x1(orderItems, viewModel, uiState)(this) }
                    )
                    scope.item(
                        content = { OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x2(uiState, viewModel)(this) }
                    )
                } else {
                    // Only the multi-item row receives isButtonClicked, which the button sets to
                    // true before it checks for missing reasons.
                    scope.item(
                        content = { OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x3(
                            viewModel,
                            isButtonClicked,
                            orderItems,
                            uiState
                        )(this) }
                    )
                    scope.item(
                        content = { OrderCancellationScreenOrderCancellationScreenClosure4x1x1x1x4(uiState, viewModel)(this) }
                    )
                }
            }
        }


        scope.item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Regular400Text(
                    stringResource(id = R.string.easy_return_info1),
                    color = approvalGray,
                    fontSize = 12.sp,
                    lineHeight = 15.sp
                )

                // The label is chosen in order: a single order item gives the fixed one-product
                // label even with nothing selected; otherwise, for example, three selected
                // products give "3 ÜRÜN İLE DEVAM ET"; with none selected the continue string
                // resource is used.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = if (uiState.value.cancellableOrderItemsResponse?.OrderItems != null && uiState.value.cancellableOrderItemsResponse?.OrderItems!!.size == 1) {
                        "1 ÜRÜN İLE DEVAM ET"
                    } else if (viewModel.selectedProducts.size > 0) {
                        "${viewModel.selectedProducts.size} ÜRÜN İLE DEVAM ET"
                    } else {
                        stringResource(id = R.string.text_pay_continue)
                    },
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp,
                    ),
                    enabled = true,
                    onClick = {
                        isButtonClicked.value = true

                        // Every selected product without a cancellation reason gets an error entry
                        val selectedProducts = viewModel.selectedProducts
                        viewModel.errorStates = if (selectedProducts.any { it?.reason == null }) {
                            // Adds one entry, keyed by the product's index, for each selected
                            // product whose reason is null; a null product also matches and gets a
                            // null index.
                            selectedProducts.forEach { product ->
                                if (product?.reason == null) {
                                    viewModel.errorStates.add(
                                        ErrorState(product?.index, "Lütfen iptal nedeni seçiniz.")
                                    )
                                }
                            }
                            viewModel.errorStates
                        } else {
                            // When every selected product has a reason, the error list is replaced
                            // by a new empty one, which drops earlier messages.
                            SnapshotStateList()
                        }

                        if (!viewModel.isValidationError.value) {
                            // Only promotion items flagged isReturnRequired count toward showing
                            // the bottom sheet.
                            val promoItems = uiState.value.cancellableOrderItemsResponse?.PromotionItems?.filter {
                                it.isReturnRequired
                                }?.toCollection(
                                ArrayList()
                            )

                            // The sheet is shown only when main items are selected and at least
                            // one promotion item needs returning; otherwise navigation happens
                            // directly.
                            if (
                                viewModel.areMainItemsSelected() &&
                                !promoItems.isNullOrEmpty()
                            ) {
                                // Inside the sheet, navigation passes the full PromotionItems
                                // list, not only the filtered ones, and then dismisses the dialog.
                                ComposableDialogManager.show(activity) {
                                    PromotionBottomSheet(onClick = {
                                        navController.navigate(
                                            OrderCancellationSummaryRoute(
                                                orderId = uiState.value.cancellableOrderItemsResponse?.orderID ?: 0,
                                                promotionProducts = uiState.value.cancellableOrderItemsResponse?.PromotionItems,
                                                productAndReasonForCancellation = viewModel.selectedProducts.toCollection(ArrayList())
                                            )
                                        )
                                        ComposableDialogManager.dismiss()
                                    })
                                }
                            } else {
                                // The direct path sends no promotion products, and a missing
                                // response makes orderId 0.
                                navController.navigate(
                                    OrderCancellationSummaryRoute(
                                        orderId = uiState.value.cancellableOrderItemsResponse?.orderID ?: 0,
                                        promotionProducts = null,
                                        productAndReasonForCancellation = viewModel.selectedProducts.toCollection(ArrayList())
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
