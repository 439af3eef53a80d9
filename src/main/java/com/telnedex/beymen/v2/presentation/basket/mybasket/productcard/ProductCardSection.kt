/*
 * Renders one seller group of the basket: an optional seller header and a divider, then, for each
 * product, a card, its action row, an optional campaign note, a white gap and a divider. Quantity,
 * gift and removal events from the cards and action rows are passed straight up through the two
 * basket callbacks. The seller-sheet callback reaches only the header. Nothing is remembered here,
 * so the output depends only on the arguments of each recomposition.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * basketCount is handed unchanged to every card as its total count, while groupedProducts feeds
 * both the header and the product rows.
 */
@Composable
fun BasketProductCardSection(
    modifier: Modifier = Modifier,
    groupedProducts: GroupProductItemModel,
    basketCount: Int?,
    onUpdateQuantityAndGift: (productID: String?, variantID: String?, isGift: Boolean) -> Unit,
    onRemoveBasketItem: (productID: String?, variantID: String?, isGift: Boolean) -> Unit,
    onOpenSellerInformationSheet: (sellerType: String?, sellerTitle: String?, sellerTaxNo: String?, sellerKepAddress: String?) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header appears only when sellerName is non-null and not empty, but the divider below
        // is drawn either way.
        groupedProducts.sellerName?.let { groupSellerName ->
            if (groupSellerName.isNotEmpty()) {
                // isPreOwned is read from the first product only and is null when the list is null
                // or empty; no address is passed, and the KEP address fills the email slot.
                BasketProductCardHeader(
                    isPreOwned = groupedProducts.productList?.firstOrNull()?.isPreOwned,
                    sellerType = groupedProducts.sellerType,
                    sellerName = groupSellerName,
                    sellerTitle = groupedProducts.sellerTitle,
                    sellerAddress = null,
                    sellerTaxNo = groupedProducts.sellerTaxNo,
                    sellerEmail = groupedProducts.sellerKepAddress,
                    onOpenSellerInformationSheet = onOpenSellerInformationSheet
                )
            }
        }

        Divider()

        // A null or empty product list leaves just the optional header and one divider. The card's
        // trailing lambda hands its three values to onUpdateQuantityAndGift in the same order.
        groupedProducts.productList?.forEach { productModel ->
            BasketProductCard(
                productId = productModel.productID,
                variantId = productModel.variantID,
                productImage = productModel.cartItemPictureUrl,
                brandName = productModel.brandName,
                displayName = productModel.displayName,
                attributes = productModel.toEditedAttributeModel(),
                quantity = productModel.quantity,
                availableStock = productModel.availableStock,
                maxAvailablePurchaseQuantity = productModel.maxItemQuantity,
                priceType = PriceTypeAndPropertiesManager.fromProductModel(productModel.toProductPriceTypeAndPropertiesModel()),
                isGift = productModel.isGift,
                deliveryDate = productModel.deliveryDate,
                totalCount = basketCount,
                variantStockNotEnoughText = productModel.variantStockNotEnoughText,
                variantStockOutText = productModel.variantStockOutText,
                topDeliveryInformation = productModel.topDeliveryInformation,
                previousDeliveryInformationMessage = productModel.previousDeliveryInformationMessage,
            ) { updateMode, quantity, isGift ->
                onUpdateQuantityAndGift(updateMode, quantity, isGift)
            }

            // Unlike the card, which gets isGift as it is, the action row gets false when isGift
            // is null; addedPrice is the on-screen price passed through toInt and stays null when
            // that price is null.
            BasketProductCardActions(
                productId = productModel.productID,
                variantId = productModel.variantID,
                quantity = productModel.quantity,
                isGift = productModel.isGift ?: false,
                isGiftWrapAvailable = productModel.isGiftWrapAvailable,
                addedPrice = productModel.actualPriceToShowOnScreen?.toInt(),
                onUpdateQuantityAndGift = { updateMode, quantity, isGift ->
                    onUpdateQuantityAndGift(updateMode, quantity, isGift)
                },
                onRemoveBasketItem = { productId, variantId, isGift ->
                    onRemoveBasketItem(productId, variantId, isGift)
                },
                productDetail = productModel.convertProductModel()
            )

            // The campaign field is drawn only when the description is non-null and not blank, so
            // text made only of whitespace shows nothing.
            productModel.campaignDescription?.apply {
                if (isNotBlank()) {
                    // drawBehind comes before padding, so the white fill covers the padded area as
                    // well as the text.
                    ProductCardCampaignField(
                        modifier = Modifier
                            .drawBehind { drawRect(Color.White) }
                            .padding(start = 16.dp, top = 14.dp, end = 16.dp),
                        campaignDescription = this,
                    )
                }
            }

            // Each product block ends with a full-width white gap of 16dp before its divider.
            Spacer(
                modifier = Modifier
                    .drawBehind { drawRect(Color.White) }
                    .height(16.dp)
                    .fillMaxWidth(),
            )

            Divider()
        }
    }
}
