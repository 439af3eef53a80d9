package com.telnedex.beymen.v2.presentation.ui.sheets.checkout

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt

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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Scope flags are filled in only when the caller left bits 6 clear: 4 if composer.K(scope)
        // reports a change, else 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(scope)) 4 else 2) or changed
        }
        // The same applies to the index, using bits 0x30: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // If composer.o rejects the merged flags, the card, spacer and divider are all skipped for
        // this pass.
        if (!composer.o(dirty and 1, (dirty and 0x93) != 146)) {
            composer.D()
            return
        }
        val item = items[index]
        val image = item.resizedImage
        val brand = item.brand
        val displayName = item.displayName
        // A same-day badge takes precedence over a fast badge. A null flag counts as false. With
        // neither flag set, the item's own topDeliveryInformation is used, which may be null.
        val topBadge = if (item.isSameDay == true) {
            TopDeliveryInformation(
                type = CheckOutAllBeymenProductsType.QUICK_DELIVERY.value,
                text = item.sameDayBadge,
            )
        } else {
            if (item.isFast == true) {
                TopDeliveryInformation(
                    type = CheckOutAllBeymenProductsType.FAST_DELIVERY.value,
                    text = item.fastBadge,
                )
            } else {
                item.topDeliveryInformation
            }
        }
        DeliveryChangeProductCard(
            null,
            null,
            image,
            brand,
            displayName,
            isShowCheckoutCardPriceAndAttributesField,
            item.toEditedAttributeModel(),
            null,
            topBadge,
            PriceTypeAndPropertiesManager.fromProductModel(item.toProductPriceTypeAndPropertiesModel()),
            null,
            null,
            true,
            composer,
            14680112,
            438,
            1
        )
        // A 7-high drawn separator always follows each card, whether or not a divider comes after
        // it.
        SpacerKt.a(composer, SizeKt.d(SizeKt.f(DrawModifierKt.b(Modifier, DeliveryChangeSpacerDraw), 7f), 1f))
        // The divider is left out only when index matches the last index of
        // fastDeliveryChangesProducts, not of items. If that list is empty its lastIndex is -1, so
        // every row gets a divider.
        if (fastDeliveryChangesProducts.lastIndex == index) {
            return
        }
        BeymenDivider(null, 0L, composer, 0, 3)
    }
}
