/*
 * Renders the product section of the order-complete screen from a CheckoutThankYouModel. It first
 * counts the Beymen-sold items by delivery kind (fast, same-day, standard) and uses those counts
 * with the order's package flags to show at most one delivery info banner. It then lists each
 * seller group with an optional seller header, whose click opens a seller info dialog, followed by
 * one product card per item separated by dashed lines. Promotion products, when present, follow
 * below. A null orderDetail renders an empty Column.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.BasketProductCardHeader
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.PromotionProductsSection
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.sheets.basket.SellerInfoSheet
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

@Composable
fun OrderProductsSectionOrderComplete(orderDetail: CheckoutThankYouModel?) {
    // Read here during composition because the seller-sheet callback below is not a composable
    // scope and cannot read LocalContext itself, yet ComposableDialogManager.show needs a context.
    val context = LocalContext.current
    // Only the items sold by Beymen itself decide which delivery info message is shown
    val beymenItems: List<OrderItem>? =
        orderDetail?.groupedOrderItems?.flatMap { it.orderItems ?: emptyList() }
            ?.filter { it.sellerName == "Beymen" }

    // isFast is compared with true or false explicitly, so an item whose isFast is null is counted
    // as neither fast nor standard. An item that is both fast and same-day lands in both counts.
    // Example: items [fast, same-day, standard] give fast 1, same-day 1, standard 1, total 3. With
    // no orderDetail every count is 0.
    val fastDeliveryCount = beymenItems?.count { it.isFast == true } ?: 0
    val sameDayCount = beymenItems?.count { it.isSameDay } ?: 0
    val standardCount = beymenItems?.count { !it.isSameDay && it.isFast == false } ?: 0
    // Used only to detect that every Beymen item has the same delivery kind. It can exceed the sum
    // of the three buckets when isFast is null.
    val totalBeymenCount = beymenItems?.size ?: 0
    Column {
        orderDetail?.groupedOrderItems?.let { groupedOrderItems ->
            if (groupedOrderItems.isNotEmpty()) {
                // The detail count comes from totalItemCount on the model, not from counting the
                // grouped items, and shows 0 when that field is null.
                SectionTitle(
                    modifier = Modifier.background(Color.White, shape = RectangleShape),
                    title = stringResource(R.string.order_products),
                    titleDetail = stringResource(
                        R.string.product_count_format,
                        orderDetail?.totalItemCount ?: 0
                    ),
                )
                // Guards the banner: if no Beymen item falls into any bucket, no banner is drawn.
                when {
                    fastDeliveryCount >= 1 || sameDayCount >= 1 || standardCount >= 1 -> {

                        // The first matching branch wins, so at most one banner appears and the
                        // branch order decides the choice. Moving a broad mixed-kind branch above
                        // a narrower one changes which message users see.
                        when {
                            // Needs more than one item. A single fast item matches no branch here
                            // or below, so it gets no banner.
                            fastDeliveryCount == totalBeymenCount && fastDeliveryCount > 1 -> {
                                orderDetail?.fastCargoMessage?.fastCargoMessage?.let { message ->
                                    InfoDescription(
                                        modifier = Modifier.fillMaxWidth(1f),
                                        backgroundColor = InfoDescriptionColor,
                                        text = message
                                    )
                                }
                            }

                            // Same rule as the fast case: every Beymen item is same-day and there
                            // are at least two of them.
                            sameDayCount == totalBeymenCount && sameDayCount > 1 -> {
                                orderDetail?.twentyFourHoursCargoInfo?.allProductsAreAvailableForTwentyFourHourCargo?.let { message ->
                                    InfoDescription(
                                        modifier = Modifier.fillMaxWidth(1f),
                                        backgroundColor = InfoDescriptionColor,
                                        text = message
                                    )
                                }
                            }

                            // Fires only when all three kinds are present and the order ships in
                            // separate packages. `== false` smart-casts orderDetail to non-null,
                            // which is why the next line drops the safe call. A null
                            // isSinglePackage fails this test.
                            fastDeliveryCount > 0 && sameDayCount > 0 && standardCount > 0 && orderDetail?.isSinglePackage == false -> {
                                orderDetail.twentyFourHoursCargoInfo.someProductsAreAvailableForTwentyFourHourCargo?.let { message ->
                                    InfoDescription(
                                        modifier = Modifier.fillMaxWidth(1f),
                                        backgroundColor = InfoDescriptionColor,
                                        text = message
                                    )
                                }
                            }

                            // Fast plus same-day items in separate packages show the partial
                            // 24-hour message. Standard items may or may not also be present.
                            fastDeliveryCount > 0 && sameDayCount > 0 && orderDetail?.isSinglePackage == false -> {
                                orderDetail.twentyFourHoursCargoInfo.someProductsAreAvailableForTwentyFourHourCargo?.let { message ->
                                    InfoDescription(
                                        modifier = Modifier.fillMaxWidth(1f),
                                        backgroundColor = InfoDescriptionColor,
                                        text = message
                                    )
                                }
                            }

                            // Standard plus same-day items in separate packages show the same
                            // partial 24-hour message.
                            standardCount > 0 && sameDayCount > 0 && orderDetail?.isSinglePackage == false -> {
                                orderDetail.twentyFourHoursCargoInfo.someProductsAreAvailableForTwentyFourHourCargo?.let { message ->
                                    InfoDescription(
                                        modifier = Modifier.fillMaxWidth(1f),
                                        backgroundColor = InfoDescriptionColor,
                                        text = message
                                    )
                                }
                            }

                            // Standard-only orders get a hard-coded text instead of a model field.
                            // Either flag can qualify the order. Example: two standard items with
                            // isSinglePackage null and isMultipleGiftPackage false still show it,
                            // while isSinglePackage false with isMultipleGiftPackage null shows
                            // nothing.
                            standardCount > 0 && sameDayCount == 0 && fastDeliveryCount == 0 && (orderDetail?.isSinglePackage == true || orderDetail?.isMultipleGiftPackage == false) -> {
                                InfoDescription(
                                    modifier = Modifier.fillMaxWidth(1f),
                                    backgroundColor = InfoDescriptionColor,
                                    text = "Ürünleriniz aynı anda gönderileceğinden; siparişiniz, son gönderilecek ürünün teslimat zamanında iletilir."
                                )
                            }

                            // Reached only for fast plus standard without same-day, because every
                            // same-day mix is caught above. Separate packages are required here
                            // too.
                            standardCount > 0 && fastDeliveryCount > 0 && orderDetail?.isSinglePackage == false -> {
                                orderDetail.twentyFourHoursCargoInfo.someProductsAreAvailableForTwentyFourHourCargo?.let { message ->
                                    InfoDescription(
                                        modifier = Modifier.fillMaxWidth(1f),
                                        backgroundColor = InfoDescriptionColor,
                                        text = message
                                    )
                                }
                            }
                        }
                    }
                }

                // Seller groups are spaced 16dp apart. Items inside a group are separated by the
                // spacer and divider drawn after each card.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    groupedOrderItems.forEach { groupItem ->
                        Column {
                            // The if has no braces, so only the header depends on the seller name.
                            // The Divider below is always drawn, even for a group without a
                            // header.
                            if (!groupItem.sellerName.isNullOrEmpty())
                                // The callback ignores its second argument. The dialog receives
                                // the callback's name, tax number and email, with null in the
                                // other two positions, and it cannot be dismissed by cancel.
                                BasketProductCardHeader(
                                    isPreOwned = groupItem.isResell,
                                    sellerType = groupItem.sellerType,
                                    sellerName = groupItem.sellerName,
                                    sellerTitle = groupItem.sellerTitle,
                                    sellerAddress = null,
                                    sellerTaxNo = groupItem.sellerTaxNo,
                                    sellerEmail = groupItem.sellerKepAddress,
                                    onOpenSellerInformationSheet = { sellerName, _, sellerTaxNo, sellerEmail ->
                                        ComposableDialogManager.show(context, cancelable = false, content = {
                                            SellerInfoSheet(
                                                sellerName,
                                                null,
                                                sellerTaxNo,
                                                null,
                                                sellerEmail,
                                            )
                                        })
                                    })
                            Divider()

                            // A group with null orderItems renders only its header and divider.
                            // Each card shows quantity "1" whatever the item holds. It gets the
                            // fast-delivery top badge only when isFast is true. Same-day info is
                            // always passed, built from isSameDay.
                            groupItem.orderItems?.forEach { orderItem ->
                                CheckoutProductCard(
                                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
                                        productId = orderItem.productId.toString(),
                                        productImage = orderItem.imageUrl,
                                        brandName = orderItem.attributeValue3,
                                        displayName = orderItem.displayName,
                                        attributes = orderItem.toOrderItemAttributeModel(),
                                        quantity = "1",
                                        priceType = PriceTypeAndPropertiesManager.fromOrderItem(
                                            orderItem
                                        ),
                                        isGift = orderItem.isGift,
                                        deliveryDate = orderItem.deliveryDate,
                                        variantStockNotEnoughText = "",
                                        imageBottomBadgeVisibility = true,
                                    topDeliveryInformation = if(orderItem.isFast == true)
                                        TopDeliveryInformation(CheckOutAllBeymenProductsType.FAST_DELIVERY.value, null, orderItem.fastBadge)
                                    else
                                        null,
                                    twentyFourCargoInformation = TwentyFourHoursCargoInformation(orderItem.isSameDay, 1)
                                )
                                // The spacer is 7dp tall and the line is drawn at its vertical
                                // middle. The dashes are 10px long with 10px gaps, starting at
                                // phase 0.
                                Spacer(
                                    Modifier
                                        .drawBehind {
                                            // Dashed separator line between product cards
                                            drawLine(
                                                color = Color.LightGray,
                                                start = Offset(0f, size.height / 2),
                                                end = Offset(size.width, size.height / 2),
                                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                                            )
                                        }
                                        .height(7.dp)
                                        .fillMaxWidth(1f)
                                )
                                // Drawn after every card, including the last one in a group.
                                Divider()
                            }
                        }
                    }
                }
            }
        }
        // This block sits outside the grouped-items check, so promotions still render when the
        // order has no grouped items.
        orderDetail?.groupedPromotionProducts?.let { groupedPromotionProducts ->
            if (groupedPromotionProducts.isNotEmpty()){
                // Separates the promotions from the product list above.
                Spacer(Modifier.height(16.dp))
                PromotionProductsSection(orderDetail?.toGroupedProductItemModel())
            }
        }
    }

}
