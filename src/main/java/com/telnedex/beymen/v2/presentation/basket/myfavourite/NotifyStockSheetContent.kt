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
    // variantId is null when no size was chosen; the image is the first one only, resized to 900
    // by 1254, or null when there are no images.
    NotifyWhenStockArrivesSheet(
        variantId = selectedProductSize?.variantId,
        productId = item.productId.toString(),
        productImage = item.images?.firstOrNull()
            ?.replaceSizePlaceholders("900", "1254"),
        productBrand = item.brandName,
        productName = item.displayName,
        size = "1",
        attrModel = attrModel,
        priceTypeAndPropertiesModel = PriceTypeAndPropertiesManager.fromProductModelAlternate(
            item.toProductPriceTypeAndPropertiesModel()
        ),
        context = context,
        navigateFrom = "/favorilerim",
        listener = (ViewModelFavoriteResultCallback(viewModel)),
        onDismissRequest = null
    )
}
