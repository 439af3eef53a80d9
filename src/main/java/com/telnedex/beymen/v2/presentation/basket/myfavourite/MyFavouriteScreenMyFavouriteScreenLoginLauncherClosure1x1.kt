package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.sheets.NotifyWhenStockArrivesSheet
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

import java.util.concurrent.atomic.AtomicReference

/**
 * Closure for the stock alert sheet; it holds the shared refs rather than their values.
 */
internal class MyFavouriteScreenMyFavouriteScreenLoginLauncherClosure1x1(
    private val mySelectedProductSize: AtomicReference<NewSize?>,
    private val selectedItem: AtomicReference<FavProduct?>,
    private val context: Context,
    private val attrModel: ArrayList<AttributeModel>,
    private val viewModel: FavouriteViewModel
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 of the changed mask is set and bit 3 is clear only when the caller marked nothing
        // as changed; with the composer already skipping, the previous output is reused and the
        // sheet is not rebuilt.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            NotifyWhenStockArrivesSheet(
                action = MyFavouriteScreenMyFavouriteScreenLoginLauncherClosure1x1x1(viewModel),
                context = context,
                pdpUrl = "/favorilerim",
                productId = mySelectedProductSize.get()?.variantId,
                stockCode = selectedItem.get()?.productId.toString(),
                // Swap the image size placeholders for the large sheet image
                images = selectedItem.get()?.images?.firstOrNull()
                    ?.replaceSizePlaceholders("900", "1254"),
                brand = selectedItem.get()?.brandName,
                name = selectedItem.get()?.displayName,
                attributes = attrModel,
                maxStockCount = "1",
                productPricingType = PriceTypeAndPropertiesManager.fromProductModelAlternate(
                    selectedItem.get()?.toProductPriceTypeAndPropertiesModel()
                ),
                onDismiss = null,
                onSubmitted = null
            )
        }
    }
}
