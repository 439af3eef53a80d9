/*
 * Fills a lazy list with the gift products. For each cart item it adds a DeliveryChangeProductCard
 * with the image-bottom badge shown, then a 1dp full-width spacer and a Divider. After all items
 * it adds one footer item built by GiftNotePageGiftNotePageClosure2x1x2x1x2 from
 * productsBottomSpacing. Instances serve as the list's content lambda, so the rows are built again
 * from giftProducts on each invocation.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.checkout.productcard.DeliveryChangeProductCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider

internal class GiftNotePageGiftNotePageClosure2x1x2x1(
    private val productsBottomSpacing: Dp,
    private val giftProducts: List<CartItemModel>?
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The !! throws a NullPointerException when giftProducts is null, so the list must be
            // set before this runs; an empty list yields only the footer.
            items(giftProducts!!) { product ->
                DeliveryChangeProductCard(
                    productId = product.productID,
                    productImage = product.cartItemPictureUrl,
                    brandName = product.brandName,
                    displayName = product.displayName,
                    attributes = product.attributes,
                    quantity = product.quantity,
                    variantStockNotEnoughText = product.variantStockNotEnoughText,
                    twentyFourCargoInformation = product.TwentyFourHoursCargoInformation,
                    imageBottomBadgeVisibility = true
                )

                // Leaves a 1dp gap between each card and the divider under it.
                Spacer(
                    modifier = Modifier
                        .drawBehind { }
                        .fillMaxWidth()
                        .height(1.dp)
                )

                Divider()
            }

            // Footer below the product list, spaced by productsBottomSpacing
            item(content = { GiftNotePageGiftNotePageClosure2x1x2x1x2(productsBottomSpacing).invoke(this) })
        }
    }
}
