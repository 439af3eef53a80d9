/*
 * Supplies the content of the order cancellation summary list when invoked with a LazyListScope.
 * The list holds, in order, two fixed items, one card per product and reason pair, an item for the
 * promotion products and a last item with the refund amount. The product data is fixed when the
 * object is built, but the refund item reads uiState.value on each composition. Because it reads
 * the state there, a new payment info recomposes only that item.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.returnrequest.components.AmountToRefundedComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReasonForReturnComponent
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

class OrderCancellationSummaryScreenOrderCancellationSummaryScreenClosure5x1x1(
    private val productAndReasonForCancellation: List<ProductAndReasonForCancellation?>?,
    private val promotionProducts: ArrayList<CancellableOrderItem>?,
    private val uiState: State<OrderCancellationSummaryUiState>
) : Function1<LazyListScope, Unit> {

    /**
     * Each scope call appends items, so the order of these calls is the order the rows appear on
     * screen.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletonsOrderCancellationSummaryScreenKt.lambda_order_cancellation_summary_spacer)

        scope.item(content = ComposableSingletonsOrderCancellationSummaryScreenKt.lambda_summary_screen_content)

        // A null list adds no product rows. A null entry in the list still adds a card, with every
        // product field null.
        productAndReasonForCancellation?.let { values ->
            scope.itemsIndexed(values) { index, model ->
                val orderItem: CancellableOrderItem? = model?.orderItem
                val reason: CancelReasonsItem? = model?.reason

                Column(
                    modifier = Modifier.background(color = BackgroundColor, shape = RectangleShape),
                ) {
                    // Every row shows quantity "1". The second attribute falls back to "Standart"
                    // when AttributeValue2 is null, while the first attribute always carries the
                    // fixed label.
                    CheckoutProductCard(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                        productId = orderItem?.ProductId.toString(),
                        productImage = orderItem?.ImageUrl,
                        brandName = orderItem?.AttributeValue3,
                        displayName = orderItem?.DisplayName,
                        attributes = arrayListOf(
                            AttributeModel(
                                valueText = orderItem?.AttributeValue1,
                                displayName = "Renk"
                            ),
                            AttributeModel(
                                valueText = orderItem?.AttributeValue2 ?: "Standart",
                                displayName = orderItem?.variantDisplayName
                            )
                        ),
                        quantity = "1",
                        priceType = PriceTypeAndPropertiesManager.fromOrderItem(
                            orderItem = orderItem?.orderItemToItemModel()
                        ),
                        isGift = false,
                        deliveryDate = null,
                        variantStockNotEnoughText = null,
                        twentyFourCargoInformation = null,
                        imageBottomBadgeVisibility = false,
                    )

                    // Null reasons and blank texts both skip the reason row and its trailing
                    // spacer. As a result, the card is followed directly by the divider.
                    if (reason?.reasonText.isNullOrBlank().not()) {
                        ReasonForReturnComponent(
                            reasonForReturn = stringResource(R.string.text_reason_for_cancellation),
                            reason = reason?.reasonText ?: "",
                        )
                        Spacer(modifier = Modifier.size(16.dp))
                    }

                    // No divider after the last product
                    if (index != values.lastIndex) {
                        // For example, with three products the indexes are 0, 1 and 2 and
                        // lastIndex is 2, so dividers follow only rows 0 and 1.
                        Divider()
                    }
                }
            }
        }

        // The promotion products are passed on unchanged, and the delegate is invoked with this
        // item's scope to draw them.
        scope.item(
            content = { OrderCancellationSummaryScreenOrderCancellationSummaryScreenClosure5x1x1x2(promotionProducts).invoke(this) }
        )

        scope.item {
            Spacer(modifier = Modifier.size(16.dp))
            // The payment info goes to the component as it is, even when it is null before the
            // data has loaded.
            AmountToRefundedComponent(uiState.value.orderPaymentInfo)
        }
    }
}
