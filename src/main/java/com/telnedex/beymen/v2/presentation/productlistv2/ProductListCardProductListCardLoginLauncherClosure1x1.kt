/*
 * Shows the "notify when stock arrives" sheet for one product-list item. It fills the sheet from
 * the item's fields, a shared size reference and the view model, which feeds the tracking handler.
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

/**
 * The selected size is held in a shared AtomicReference and read on each composition. A null size
 * gives a null variantId.
 */
internal class ProductListCardProductListCardLoginLauncherClosure1x1(
    private val myselectedProductSize: AtomicReference<NewSize?>,
    private val product: ProductListItem,
    private val context: Context,
    private val shareLink: String?,
    private val attrModel: ArrayList<AttributeModel>,
    private val viewModel: ProductListViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NotifyWhenStockArrivesSheet(
            sendBigDataEvent = ProductListCardNotifyTrackingHandler(viewModel),
            context = context,
            shareUrl = shareLink,
            variantId = myselectedProductSize.get()?.variantId,
            productId = product.productId.toString(),
            productImage = product.imageUrls!![0].applyImageSizePlaceholders(),
            brandName = product.brandName,
            displayName = product.displayName,
            attributes = attrModel,
            quantity = "1",
            priceType = PriceTypeAndPropertiesManager.fromProductModelAlternate(
                product.toProductPriceTypeAndPropertiesModel()
            ),
            twentyFourCargoInformation = null,
        )
    }

}
