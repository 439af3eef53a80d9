/*
 * Fills the back-in-stock sheet from a favourite product, using the given size, attributes and
 * view model.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context

import androidx.compose.runtime.Composable

import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.sheets.NotifyWhenStockArrivesSheet
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

@Composable
fun NotifyStockSheetContent(

    selectedProductSize: NewSize?,
    item: FavProduct,
    context: Context,
    attrModel: ArrayList<AttributeModel>,
    viewModel: FavouriteViewModel

) {
    // variantId is null when no size was chosen. The image is the first product image passed
    // through replaceSizePlaceholders with 900 and 1254, or null when there are no images. The
    // quantity is fixed at "1", and big-data events from the sheet reach the view model through
    // ViewModelFavoriteResultCallback.
    NotifyWhenStockArrivesSheet(
        variantId = selectedProductSize?.variantId,
        productId = item.productId.toString(),
        productImage = item.images?.firstOrNull()
            ?.replaceSizePlaceholders("900", "1254"),
        brandName = item.brandName,
        displayName = item.displayName,
        quantity = "1",
        attributes = attrModel,
        priceType = PriceTypeAndPropertiesManager.fromProductModelAlternate(
            item.toProductPriceTypeAndPropertiesModel()
        ),
        context = context,
        shareUrl = "/favorilerim",
        sendBigDataEvent = (ViewModelFavoriteResultCallback(viewModel)),
        twentyFourCargoInformation = null
    )
}
