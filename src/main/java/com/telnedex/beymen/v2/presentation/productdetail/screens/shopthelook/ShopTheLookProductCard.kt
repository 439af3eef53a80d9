/*
 * Draws one product card for a shop-the-look list. Tapping the card opens the product detail
 * screen for productId. The image section's action opens a ProductSummarySheet in a dialog, and
 * the basket and favorite callbacks are handed to that sheet unchanged. Brand, name and the price
 * section are stacked below the images.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.data.model.response.shopthelook.Sizes
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components.ProductCardImageSection
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components.ProductCardPriceSection
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummarySheet
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * When productId is null, tapping the card does nothing, but the summary sheet is still opened
 * with that null id. The favorite callbacks are never called from the card itself; they only reach
 * the sheet.
 */
@Composable
fun ShopTheLookProductCard(
    modifier: Modifier = Modifier,
    productId: Int?,
    images: List<String>,
    isFavorite: Boolean = false,
    brandName: String? = null,
    displayName: String? = null,
    priceType: PriceType,
    actualPrice: Int?,
    sizes: Sizes,
    colorName: String? = null,
    sizeSystem: String? = null,
    deliveryDate: String? = null,
    topBadge: List<TopBadgeModel>?,
    stock:Int?=null,
    onAddToBasket: (String) -> Unit = {},
    onAddFavorite: (String) -> Unit = {},
    onRemoveFavorite: (String) -> Unit = {},
) {
    // These three locals are read once here so the click lambdas below can use them. Context
    // drives navigation and the dialog, density converts the name height, and the view becomes the
    // sheet's parentView.
    val context = LocalContext.current
    val localDensity = LocalDensity.current
    val viewLocal = LocalView.current
    val sizesList: ArrayList<NewSize> = arrayListOf()

    val sizesVariantList = sizes.variants
    if (sizesVariantList != null && sizesVariantList.isNotEmpty()) {
        sizesList.addAll(sizes.variantToNewSize()!!)
    }

    if (sizesVariantList == null || sizesVariantList.isEmpty()) {
        val model = NewSize(
            sizes.stockQuantity,
            "",
            "",
            "",
            sizes.matchedVariantId,
            isFavorite
        )
        sizesList.add(model)
    }
    // Remembered so the same source survives recomposition. Together with indication = null, the
    // card reacts to taps without showing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The click converts the id to text before navigating, so 42 is passed as "42".
    Card(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { productId?.let { NavigationHelper.openProductDetail(context, it.toString()) } },
        ),
        backgroundColor = CardBackgroundColor,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the first top badge is shown, and it is null when the list is null or empty.
            // The trailing lambda is the image section's action that opens the summary sheet.
            ProductCardImageSection(
                images,
                topBadge?.firstOrNull(),
                isFavorite,
                stock,
            ) {
                // The sheet is built inside the dialog manager's content, so it is created only
                // when the dialog is shown. It also lists other colors and offers a link to the
                // full detail page.
                ComposableDialogManager.show(context = context) {
                    ProductSummarySheet(
                        productId = productId,
                        includeOtherColorList = true,
                        parentView = viewLocal,
                        isGoToProductDetailVisible = true,
                        onAddFavorite = onAddFavorite,
                        onRemoveFavorite = onRemoveFavorite,
                        onAddBasket = onAddToBasket
                    )
                }
            }
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null brand renders as an empty string, so the text slot and spacing stay in
                // place.
                Medium500Text(
                    text = brandName ?: "",
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The height is fixed at 28.sp converted to dp with the current density, which is
                // two 14.sp lines. Names of one or two lines then take the same space, and the
                // price section lines up across cards.
                Normal450Text(
                    text = displayName ?: "",
                    modifier = Modifier
                        .padding(end = 2.dp)
                        .height(height = with(localDensity) { 28.sp.toDp() }),
                    color = SecondaryTextColor, fontSize = 12.sp, lineHeight = 14.sp
                )
                // This gap separates the name block from the price section.
                Spacer(modifier = Modifier.height(16.dp))
                // Price section
                ProductCardPriceSection(
                    priceType = priceType,
                    brandName = brandName,
                    stock = stock
                )
            }

        }
    }
}
