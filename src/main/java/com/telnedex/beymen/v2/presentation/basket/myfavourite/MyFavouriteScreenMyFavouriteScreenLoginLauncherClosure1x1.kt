/*
 * Shows the stock-arrival notification sheet for a favourite product as a composable lambda. It
 * builds the sheet from the product and size held in two atomic references, reading them each time
 * the lambda is composed. Whatever the caller last stored there is what the sheet displays.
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

import java.util.concurrent.atomic.AtomicReference

/**
 * The class only reads the two references and never writes them. The caller sets them before
 * composing so the sheet gets a consistent product and size.
 */
internal class MyFavouriteScreenMyFavouriteScreenLoginLauncherClosure1x1(
    private val mySelectedProductSize: AtomicReference<NewSize?>,
    private val selectedItem: AtomicReference<FavProduct?>,
    private val context: Context,
    private val attrModel: ArrayList<AttributeModel>,
    private val viewModel: FavouriteViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        run {
            // If no product is selected, productId becomes the string "null", because toString
            // runs on the nullable value. Other product fields then pass null. Quantity is fixed
            // at "1" and both delivery fields are null.
            NotifyWhenStockArrivesSheet(
                sendBigDataEvent = MyFavouriteScreenMyFavouriteScreenLoginLauncherClosure1x1x1(viewModel),
                context = context,
                shareUrl = "/favorilerim",
                variantId = mySelectedProductSize.get()?.variantId,
                productId = selectedItem.get()?.productId.toString(),
                // Swap the image size placeholders for the large sheet image
                productImage = selectedItem.get()?.images?.firstOrNull()
                    ?.replaceSizePlaceholders("900", "1254"),
                brandName = selectedItem.get()?.brandName,
                displayName = selectedItem.get()?.displayName,
                attributes = attrModel,
                quantity = "1",
                priceType = PriceTypeAndPropertiesManager.fromProductModelAlternate(
                    selectedItem.get()?.toProductPriceTypeAndPropertiesModel()
                ),
                topDeliveryInformation = null,
                twentyFourCargoInformation = null
            )
        }
    }
}
