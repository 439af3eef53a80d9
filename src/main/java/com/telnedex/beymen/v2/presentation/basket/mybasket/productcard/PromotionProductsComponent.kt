/*
 * Renders a promotion seller group: the same optional seller header and divider as the basket
 * section, then each product as a padded promotion card followed by a divider. Only the
 * seller-sheet callback is taken, so these rows offer no quantity, gift or removal actions.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.v2.presentation.checkout.productcard.PromotionProductCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider

@Composable
fun PromotionProductsComponent(
    groupedProducts: GroupProductItemModel,
    onOpenSellerInformationSheet: (sellerType: String?, sellerTitle: String?, sellerTaxNo: String?, sellerKepAddress: String?) -> Unit,
) {
    // The white rectangle background covers the whole column, including the header and the
    // dividers.
    Column(
        modifier = Modifier.background(Color.White, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        groupedProducts.sellerName?.let { groupSellerName ->
            if (groupSellerName.isNotEmpty()) {
                // The header is shown only for a non-empty seller name. The null fifth argument
                // fills the address slot by position, and the first product decides isPreOwned.
                BasketProductCardHeader(
                    isPreOwned = groupedProducts.productList?.firstOrNull()?.isPreOwned,
                    sellerType = groupedProducts.sellerType,
                    sellerName = groupSellerName,
                    sellerTitle = groupedProducts.sellerTitle,
                    null,
                    sellerTaxNo = groupedProducts.sellerTaxNo,
                    sellerEmail = groupedProducts.sellerKepAddress,
                    onOpenSellerInformationSheet = onOpenSellerInformationSheet
                )
            }
        }

        Divider()

        // A null or empty list leaves just the header and the first divider.
        groupedProducts.productList?.forEach { productModel ->
            PromotionProductCard(
                modifier = Modifier.padding(16.dp),
                promotionProduct = productModel,
            )

            Divider()
        }
    }
}
