/*
 * Renders the checkout's order-products block with Jetpack Compose: a title row with the product
 * count and an edit-cart link, an order description field, one group per entry of
 * collection.orderProducts, and then any promotion products. Each group may start with an info
 * card whose text comes from allBeymenProductsType, followed by a seller header and one card per
 * product, each card followed by a divider. The same flags (packetType,
 * isBeymenProductsGetTogether, isPaymentScreen and the CheckoutProductsProperties booleans) drive
 * both the info-card choice and each product card's image badge flag, so changing one flag can
 * change several parts of the output. The section keeps no state of its own and reports the
 * together toggle only through onChangeBeymenProductsGetTogether.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.BasketProductCardHeader
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.PromotionProductsSection
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.OrderDescriptionField
import com.telnedex.beymen.v2.presentation.checkout.components.OrderProductsCollection
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.EditCartTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoCardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoCardIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoCardTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * Stateless composable; every visible choice is derived from its parameters on each recomposition,
 * apart from the remembered info-card text.
 */
@Composable
fun OrderProductsSection(
    collection: OrderProductsCollection,
    packetType: PacketType? = null,
    isBeymenProductsGetTogether: Boolean,
    allBeymenProductsType: CheckOutAllBeymenProductsType = CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY,
    properties: CheckoutProductsProperties = CheckoutProductsProperties(),
    ordersDescription: String? = null,
    isPaymentScreen: Boolean = false,
    isShowTopDeliveryInformation: Boolean = false,
    imageBottomBadgeVisibility: Boolean = true,
    beymenProductsGetTogetherVisibility: Boolean = true,
    onChangeBeymenProductsGetTogether: (Boolean) -> Unit = {},
) {
    // Captured for the string lookups in the info-card text and passed on to the edit-cart click
    // handler and to ComposableDialogManager.show.
    val context = LocalContext.current

    val bottomBadgeVisibility by remember(
        packetType,
        isBeymenProductsGetTogether
    ) {
        derivedStateOf {
            if (imageBottomBadgeVisibility) {
                if ((packetType is PacketType.Together) && (properties.isHasMixDeliveryTypeBeymenProducts == true))
                    false
                else if (isBeymenProductsGetTogether) {
                    false
                } else {
                    if (properties.isFastDeliveryAndClassicBeymenGiftAvailable == true)
                        false
                    else if ((properties.isAllBeymenProductsGiftPackages == true) && (packetType is PacketType.Together) && (properties.isAllBeymenProductsFastDelivery != true))
                        false
                    else
                        true
                }
            } else
                false
        }
    }

    val beymenAllProductsType by rememberUpdatedState(allBeymenProductsType)

    // Keyed on allBeymenProductsType, so the string is looked up again only when that type
    // changes; the rememberUpdatedState value above lets the derived block read the current type.
    val infoCardDescription by remember(allBeymenProductsType) {
        derivedStateOf {
            // For example, FAST_DELIVERY selects checkout_fast_delivery_all_products_message, and
            // DIFFERENT_DELIVERY shares its message with the else branch.
            when (beymenAllProductsType) {
                CheckOutAllBeymenProductsType.ALL_STANDARD -> context.getString(R.string.checkout_standart_all_delivery_times_message)
                CheckOutAllBeymenProductsType.FAST_DELIVERY -> context.getString(R.string.checkout_fast_delivery_all_products_message)
                CheckOutAllBeymenProductsType.QUICK_DELIVERY -> context.getString(R.string.checkout_quick_delivery_all_products_message)
                CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY -> context.getString(R.string.checkout_different_delivery_times_message)
                else -> context.getString(R.string.checkout_different_delivery_times_message)
            }
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty orderProducts list skips the title, the description field and all seller
        // groups, but the promotion block below is still evaluated.
        collection.orderProducts.takeIf { !it.isNullOrEmpty() }?.let { orderProducts ->
            SectionTitle(
                modifier = Modifier
                    .background(color = Color.White, shape = RectangleShape),
                title = stringResource(id = R.string.order_products),
                information = stringResource(
                    id = R.string.product_count_format,
                    collection.productCount
                ),
                endContent = {
                    Medium500Text(
                        text = stringResource(id = R.string.title_edit_cart),
                        modifier = Modifier
                            .offset(x = 1.dp, y = 2.dp)
                            .clickable(onClick = OrderProductsSectionOrderProductsSectionClosure2x1x1(context)),
                        color = EditCartTextColor,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 22.sp
                    )
                }
            )

            // Shown once above all seller groups and handed the same flags and callback this
            // section received, so the together toggle is rendered there rather than here.
            OrderDescriptionField(
                ordersDescription = ordersDescription,
                packetType = packetType,
                checkoutProductsProperties = properties,
                allBeymenProductsType = allBeymenProductsType,
                isBeymenProductsGetTogether = isBeymenProductsGetTogether,
                beymenProductsGetTogetherVisibility = beymenProductsGetTogetherVisibility,
                onChangeBeymenProductsGetTogether = onChangeBeymenProductsGetTogether
            )

            // The 16dp spacing applies between seller groups; spacing inside a group comes from
            // the product card padding and the dividers.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                orderProducts.forEach { orderProduct ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Exact, case-sensitive match; any other seller code makes showInfoCard
                        // false, because every branch below, including else, requires
                        // isBeymenSeller.
                        val isBeymenSeller = orderProduct.sellerCode == "beymen"
                        val isAllStandard = allBeymenProductsType == CheckOutAllBeymenProductsType.ALL_STANDARD
                        // Decides whether the delivery info card is shown above the Beymen seller group
                        val showInfoCard = when {
                            // Branches are tried in order and the first match wins. Example:
                            // payment screen, ALL_STANDARD, not together and packetType Separately
                            // fails this branch and hits the next, giving false. Any payment
                            // screen without ALL_STANDARD gives true. Off the payment screen,
                            // ALL_STANDARD with Together and all-gift packages gives true before
                            // the isSuitableForMultipleGiftPackage checks are reached.
                            isBeymenSeller && (isBeymenProductsGetTogether || packetType == PacketType.Together) &&
                                isPaymentScreen && isAllStandard -> true
                            isBeymenSeller && !isBeymenProductsGetTogether && isPaymentScreen && isAllStandard -> false
                            isBeymenSeller && isPaymentScreen && !isAllStandard -> true
                            isBeymenSeller && !isPaymentScreen && isAllStandard &&
                                packetType == PacketType.Together &&
                                properties.isAllBeymenProductsGiftPackages == true -> true
                            isBeymenSeller && !isBeymenProductsGetTogether && !isPaymentScreen && isAllStandard &&
                                properties.isSuitableForMultipleGiftPackage == false -> false
                            isBeymenSeller && !isBeymenProductsGetTogether && !isPaymentScreen && isAllStandard &&
                                properties.isSuitableForMultipleGiftPackage == true &&
                                packetType == PacketType.Separately -> false
                            else -> isBeymenSeller && !isBeymenProductsGetTogether && !isPaymentScreen && !isAllStandard
                        }
                        // The card is placed inside the seller group, above its header, so it
                        // repeats for every group whose seller code matches.
                        if (showInfoCard) {
                            InfoDescription(
                                text = infoCardDescription,
                                textColor = InfoCardTextColor,
                                backgroundColor = InfoCardBackgroundColor,
                                iconTintColor = InfoCardIconColor,
                                borderColor = InfoCardIconColor,
                            )
                        }

                        // run puts the group's seller fields and productList in scope for the
                        // header and product cards.
                        orderProduct.run {
                            if (sellerName.isNullOrEmpty().not()) {
                                // Drawn only for a non-empty sellerName. isPreOwned comes from the
                                // first product alone and is null when productList is null or
                                // empty. sellerKepAddress is passed as sellerEmail, and the click
                                // lambda's parameters shadow the receiver's fields of the same
                                // names, so the dialog receives the header's values.
                                BasketProductCardHeader(
                                    isPreOwned = productList?.firstOrNull()?.isPreOwned,
                                    sellerType = sellerType,
                                    sellerName = sellerName,
                                    sellerTitle = sellerTitle,
                                    sellerAddress = null,
                                    sellerTaxNo = sellerTaxNo,
                                    sellerEmail = sellerKepAddress,
                                ) { sellerName, sellerTitle, sellerWorkHours, sellerTaxNo ->
                                    ComposableDialogManager.show(
                                        context,
                                        false,
                                        content = { OrderProductsSectionOrderProductsSectionClosure2x2x1x1x1x1(
                                            sellerName,
                                            sellerWorkHours,
                                            sellerTaxNo
                                        ).invoke() }
                                    )
                                }
                            }

                            // Emitted whether or not the header was drawn, so every group starts
                            // its product list below a divider.
                            Divider()

                            // A null productList draws no cards. For each product,
                            // topDeliveryInformation is passed only when
                            // isShowTopDeliveryInformation is set. The badge flag needs
                            // imageBottomBadgeVisibility and turns false for a gift product when
                            // fast-plus-classic gift is available with a Together packet, or when
                            // products are together and delivery types are mixed.
                            productList?.forEach { product ->
                                CheckoutProductCard(
                                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
                                    productId = product.productID,
                                    productImage = product.cartItemPictureUrl,
                                    brandName = product.brandName,
                                    displayName = product.displayName,
                                    attributes = product.toEditedAttributeModel(),
                                    quantity = product.quantity,
                                    priceType = PriceTypeAndPropertiesManager.fromProductModel(
                                        product.toProductPriceTypeAndPropertiesModel()
                                    ),
                                    isGift = product.isGift,
                                    deliveryDate = product.deliveryDate,
                                    variantStockNotEnoughText = product.variantStockNotEnoughText,
                                    topDeliveryInformation = product.takeIf { isShowTopDeliveryInformation }?.topDeliveryInformation,
                                    twentyFourCargoInformation = product.TwentyFourHoursCargoInformation,
                                    imageBottomBadgeVisibility = imageBottomBadgeVisibility && (product.isGift != true ||
                                        properties.isFastDeliveryAndClassicBeymenGiftAvailable != true ||
                                        packetType != PacketType.Together) &&
                                        (!isBeymenProductsGetTogether || properties.isHasMixDeliveryTypeBeymenProducts != true)
                                )
                                // Follows every card, so the last product in a group also ends
                                // with a divider.
                                Divider()
                            }
                        }
                    }
                }
            }
        }
        // Independent of orderProducts: a non-empty promotion list is shown after a 16dp spacer
        // even when no order products were rendered.
        collection.promotionProducts.takeIf { !it.isNullOrEmpty() }?.let { promotionProducts ->
            Spacer(modifier = Modifier.height(16.dp))
            PromotionProductsSection(promotionProducts = promotionProducts)
        }
    }
}
