package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.productdetail.CosmeticProductItems
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel

/**
 * Row content of the alternatives list, as CosmeticAlternativesScreen draws it: an in-stock
 * alternative gets a card, marked when it is the product the screen was opened with; a tap opens
 * its product detail.
 */
internal fun CosmeticAlternativesScreenCosmeticAlternativesScreenInvokeInlinedItemsIndexedDefaultClosure3x1x1x1x1x3(
    alternatives: List<CosmeticProductItems>,
    productModel: NewProductDetailResponseModel,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = alternatives[index]
    if (item.inStock == true) ProductCardItem(
        colorUrl = item.colorUrl,
        optionDisplayName = item.optionDisplayName,
        aboutToRunOutOfStock = item.isAboutToRunOutOfStock,
        isSelected = productModel.productId == item.productId,
        actualPriceText = item.actualPriceText,
        onItemClick = {
            NavigationHelper.openProductDetail(context, item.productId.toString())
        }
    )
}
