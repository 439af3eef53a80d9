/*
 * Renders one cart item as a delivery-change product card in a lazy list, with a divider after
 * every row but the last. The constructor captures the list and the display flags, and each invoke
 * maps the fields of items[index] onto the card.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.checkout.productcard.DeliveryChangeProductCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * Draws one cart row from items[index]. The divider check uses products, so both lists must share
 * indices.
 */
class DeliveryChangeInformationSheetDeliveryChangeInformationSheetInvokeInlinedItemsIndexedDefaultClosure3x1x4x3(
    private val items: List<CartItemModel>,
    private val isShowQuantity: Boolean,
    private val isShowCheckoutCardPriceAndAttributesField: Boolean,
    private val imageBottomBadgeVisibility: Boolean,
    private val products: List<CartItemModel>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items.
        val item = items[index]
        // Stock text uses variantStockNotEnoughText and falls back to variantStockOutText when
        // that is null. Quantity goes to the card only when isShowQuantity is false; when it is
        // true, the flag is passed to toEditedAttributeModel instead.
        DeliveryChangeProductCard(
            productId = item.productID,
            productImage = item.cartItemPictureUrl,
            brandName = item.brandName,
            displayName = item.displayName,
            isShowCheckoutCardPriceAndAttributesField = isShowCheckoutCardPriceAndAttributesField,
            imageBottomBadgeVisibility = imageBottomBadgeVisibility,
            variantStockNotEnoughText = item.variantStockNotEnoughText ?: item.variantStockOutText,
            attributes = item.toEditedAttributeModel(isShowQuantity),
            quantity = if (isShowQuantity) null else item.quantity,
            twentyFourCargoInformation = item.TwentyFourHoursCargoInformation,
            topDeliveryInformation = item.topDeliveryInformation,
            priceType = PriceTypeAndPropertiesManager.fromProductModel(item.toProductPriceTypeAndPropertiesModel())
        )

        // With 4 products, indices 0 to 2 get a divider and index 3 does not; if products is
        // empty, lastIndex is -1, so every row gets one.
        if (products.lastIndex != index) Divider()
    }
}
