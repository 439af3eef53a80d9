package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.v2.presentation.checkout.productcard.DeliveryChangeProductCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * Draws one delivery-change row from items[index]. The divider check uses
 * fastDeliveryChangesProducts, so both lists must share indices.
 */
class DeliveryChangeInformationSheetDeliveryChangeInformationSheetInvokeInlinedItemsIndexedDefaultClosure3x1x3x3(
    private val items: List<CheckDeliveryChangesResponse>,
    private val isShowCheckoutCardPriceAndAttributesField: Boolean,
    private val imageBottomBadgeVisibility: Boolean,
    private val fastDeliveryChangesProducts:List<CheckDeliveryChangesResponse>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be in range for items, or this throws.
        val item = items[index]
        DeliveryChangeProductCard(
            productId = null,
            productImage = item.resizedImage,
            brandName = item.brand,
            displayName = item.displayName,
            isShowCheckoutCardPriceAndAttributesField = isShowCheckoutCardPriceAndAttributesField,
            imageBottomBadgeVisibility = imageBottomBadgeVisibility,
            variantStockNotEnoughText = null,
            attributes = item.toEditedAttributeModel(),
            quantity = null,
            twentyFourCargoInformation = null,
            topDeliveryInformation = item.topDeliveryInformation,
            priceType = PriceTypeAndPropertiesManager.fromProductModel(item.toProductPriceTypeAndPropertiesModel())
        )

        // Skips the divider only when index equals fastDeliveryChangesProducts.lastIndex. With 3
        // products, rows 0 and 1 get a divider and row 2 does not.
        if (fastDeliveryChangesProducts.lastIndex != index) Divider()
    }
}
