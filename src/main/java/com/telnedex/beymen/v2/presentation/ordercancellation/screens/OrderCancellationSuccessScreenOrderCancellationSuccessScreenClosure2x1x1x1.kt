/*
 * Renders the list item that shows each cancelled order item inside a titled section. For every
 * entry in the response's OrderItems list, it draws a product card. If the item has a reason, it
 * adds that reason under the card. It then adds a divider, except after the final entry. A null
 * response, a null list or an empty list leaves the section with its title only.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReasonForReturnComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.theme.SurfaceBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

// List item showing the cancelled order items, separated by dividers
internal class OrderCancellationSuccessScreenOrderCancellationSuccessScreenClosure2x1x1x1(
    private val cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?
) {

    /**
     * Called with the list item's LazyItemScope. All of the content is drawn inside
     * ReturnTitleComponent's trailing content lambda.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ReturnTitleComponent(stringResource(id = R.string.easy_return_success_products)) {
            // Each item gets its own Column on SurfaceBackgroundColor, stacked from the top.
            cancelReturnOrderItemResponse?.OrderItems?.let { orderItems ->
                orderItems.forEach { item ->
                    Column(
                        modifier = Modifier.background(SurfaceBackgroundColor),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The card always shows quantity "1", and gift, delivery, stock and badge
                        // details are turned off. The colour attribute is labelled "Renk". When
                        // AttributeValue2 is null, the variant attribute falls back to "Standart".
                        // The price type comes from converting the item with orderItemToItemModel.
                        CheckoutProductCard(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 8.dp
                            ),
                            productId = item.ProductId.toString(),
                            productImage = item.ImageUrl,
                            brandName = item.AttributeValue3,
                            displayName = item.DisplayName,
                            attributes = arrayListOf(
                                AttributeModel(displayName = "Renk", valueText = item.AttributeValue1),
                                AttributeModel(
                                    displayName = item.variantDisplayName,
                                    valueText = item.AttributeValue2 ?: "Standart"
                                )
                            ),
                            quantity = "1",
                            priceType = PriceTypeAndPropertiesManager.fromOrderItem(
                                item.orderItemToItemModel()
                            ),
                            isGift = false,
                            deliveryDate = null,
                            variantStockNotEnoughText = null,
                            twentyFourCargoInformation = null,
                            imageBottomBadgeVisibility = false
                        )
                        // The reason block is skipped when Reason is null, empty or whitespace.
                        // The ?: "" fallback only satisfies the nullable type, since the check has
                        // already ruled out null.
                        if (!item.Reason.isNullOrBlank()) {
                            ReasonForReturnComponent(
                                stringResource(id = R.string.text_reason_for_cancellation),
                                item.Reason ?: ""
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                        // The divider check matches by equality. With three distinct items,
                        // indices 0 and 1 get a divider and index 2 does not. An earlier item
                        // equal to the last one also resolves to the last index, so it gets no
                        // divider either.
                        if (orderItems.lastIndexOf(item) != orderItems.lastIndex) {
                            Divider()
                        }
                    }
                }
            }
        }
    }
}
