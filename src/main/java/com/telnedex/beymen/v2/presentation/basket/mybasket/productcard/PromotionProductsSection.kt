/*
 * Shows a white section title and then one PromotionProductsComponent for each grouped promotion
 * product, stacked with 8dp between them. Each component's seller callback opens a bottom sheet
 * with that seller's details. A null or empty list shows only the title.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.sheets.basket.SellerInfoSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

@Composable
fun PromotionProductsSection(
    promotionProducts: ArrayList<GroupProductItemModel>?
) {
    // The context is read during composition because the seller callback runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column {
        SectionTitle(
            modifier = Modifier.background(Color.White),
            title = stringResource(R.string.promotion_products)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            promotionProducts?.forEach { groupProduct ->
                PromotionProductsComponent(groupedProducts = groupProduct) { sellerName, _, sellerTaxNo, sellerEmail ->
                    // Shows the seller details in a bottom sheet
                    ComposableDialogManager.show(context = context) {
                        // The callback's second value is ignored, and the sheet gets null for its
                        // second and fourth arguments.
                        SellerInfoSheet(sellerName, null, sellerTaxNo, null, sellerEmail)
                    }
                }
            }
        }
    }
}
