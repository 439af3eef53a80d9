/*
 * Composable content of the back-in-stock sheet for a list card. It reads the chosen size from the
 * AtomicReference shared with ProductListCardSizeSelectedHandler, so that handler must store the
 * size before this content composes; a null size passes a null variant id. Product fields, the
 * attribute list and a price model built from the product fill the rest, and tracking goes through
 * ProductListCardNotifyTrackingHandler.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import androidx.compose.runtime.Composable
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.sheets.NotifyWhenStockArrivesSheet
import com.telnedex.beymen.v2.presentation.utils.applyImageSizePlaceholders
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import java.util.concurrent.atomic.AtomicReference

internal class ProductListCardNotifySheetContent(
    private val myselectedProductSize: AtomicReference<NewSize?>,
    private val product: ProductListItem,
    private val context: Context,
    private val attrModel: ArrayList<AttributeModel>?,
    private val viewModel: ProductListViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // imageUrls must be non-null with at least one entry, or composition throws. shareLink is
        // read from the view model's current UI state at composition time, and quantity is fixed
        // at one.
        NotifyWhenStockArrivesSheet(
            sendBigDataEvent = ProductListCardNotifyTrackingHandler(viewModel),
            isMultiple = true,
            context = context,
            shareUrl = viewModel.uiStateFlow.value.shareLink,
            variantId = myselectedProductSize.get()?.variantId,
            productId = product.productId.toString(),
            productImage = product.imageUrls!![0].applyImageSizePlaceholders(),
            brandName = product.brandName,
            displayName = product.displayName,
            attributes = attrModel,
            quantity = "1",
            priceType =
                PriceTypeAndPropertiesManager.fromProductModelAlternate(
                    product.toProductPriceTypeAndPropertiesModel(),
                ),
            twentyFourCargoInformation = null,
        )
    }
}
