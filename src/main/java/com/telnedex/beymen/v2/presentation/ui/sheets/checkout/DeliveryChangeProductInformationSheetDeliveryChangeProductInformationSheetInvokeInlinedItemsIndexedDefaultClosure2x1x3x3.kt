/*
 * Composable item content for an indexed lazy list of delivery-change products. For each index it
 * reads the product from items, picks a delivery badge, and renders a DeliveryChangeProductCard
 * with the card's optional fields left empty. A thin 7 dp drawn spacer follows the card, then a
 * divider. The divider is left out only at the last index of fastDeliveryChangesProducts, so that
 * list's size decides where the separators stop.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.v2.presentation.checkout.productcard.DeliveryChangeProductCard
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.CheckOutAllBeymenProductsType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

class DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetInvokeInlinedItemsIndexedDefaultClosure2x1x3x3(
    private val isShowCheckoutCardPriceAndAttributesField: Boolean,
    private val items: List<CheckDeliveryChangesResponse>,
    private val fastDeliveryChangesProducts: List<CheckDeliveryChangesResponse>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws when index is outside items. The lazy list is expected to pass only valid
        // positions.
        val item = items[index]
        val image = item.resizedImage
        val brand = item.brand
        val displayName = item.displayName
        // Same-day takes precedence over fast. A product with isSameDay true and isFast true gets
        // the QUICK_DELIVERY badge with sameDayBadge. A null flag counts as false, so a product
        // with both flags null falls through to its own topDeliveryInformation.
        val topBadge = if (item.isSameDay == true) {
            TopDeliveryInformation(
                badgeType = CheckOutAllBeymenProductsType.QUICK_DELIVERY.value,
                badgeDisplayName = item.sameDayBadge,
            )
        } else {
            if (item.isFast == true) {
                TopDeliveryInformation(
                    badgeType = CheckOutAllBeymenProductsType.FAST_DELIVERY.value,
                    badgeDisplayName = item.fastBadge,
                )
            } else {
                item.topDeliveryInformation
            }
        }
        // Quantity, product id, stock text and cargo information are passed as null. The image
        // bottom badge is always shown, and price display follows the flag given at construction.
        DeliveryChangeProductCard(
            productId = null,
            productImage = image,
            brandName = brand,
            displayName = displayName,
            isShowCheckoutCardPriceAndAttributesField = isShowCheckoutCardPriceAndAttributesField,
            attributes = item.toEditedAttributeModel(),
            quantity = null,
            topDeliveryInformation = topBadge,
            priceType = PriceTypeAndPropertiesManager.fromProductModel(item.toProductPriceTypeAndPropertiesModel()),
            variantStockNotEnoughText = null,
            twentyFourCargoInformation = null,
            imageBottomBadgeVisibility = true
        )
        // A full-width 7 dp strip whose content comes from the draw lambda
        // DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetClosure2x1x3x2x1.
        Spacer(Modifier.drawBehind(DeliveryChangeProductInformationSheetDeliveryChangeProductInformationSheetClosure2x1x3x2x1).height(7.dp).fillMaxWidth(1f))
        // With three fast products, lastIndex is 2, so the row at index 2 ends before the divider.
        // An empty list gives lastIndex -1, so every row gets a divider.
        if (fastDeliveryChangesProducts.lastIndex == index) {
            return
        }
        BeymenDivider()
    }
}
