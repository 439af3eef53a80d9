/*
 * Composable content for a product card's summary sheet. It renders ProductSummarySheet for the
 * card's product and wires the sheet's callbacks to the card's shared state. Add and remove write
 * fixed values into isFavorite, and update re-reads FavoriteManager. The stock-out callback hands
 * off to ProductListCardSizeSelectedHandler with the same showNotify, size reference and attribute
 * list, so what the user picks in this sheet reaches the notify flow.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummarySheet
import java.util.concurrent.atomic.AtomicReference

internal class ProductListCardItemContent(
    private val context: Context,
    private val view: View,
    private val loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isFavorite: MutableState<Boolean>,
    private val showNotify: MutableState<Boolean>,
    private val product: ProductListItem,
    private val viewModel: ProductListViewModel,
    private val attrModel: ArrayList<AttributeModel>?,
    private val myselectedProductSize: AtomicReference<NewSize?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both handlers are kept across recompositions and rebuilt only when the isFavorite key
        // changes. The update handler below is created anew on every composition.
        val setUpToFavoriteListener = remember(isFavorite) { ProductListCardFavoriteTrueHandler(isFavorite) }
        val deleteFromToFavoriteListener = remember(isFavorite) { ProductListCardFavoriteFalseHandler(isFavorite) }
        ProductSummarySheet(
            productId = product.productId,
            parentView = view,
            includeOtherColorList = true,
            isGoToProductDetailVisible = true,
            onAddFavorite = setUpToFavoriteListener,
            onRemoveFavorite = deleteFromToFavoriteListener,
            onUpdateFavorite = ProductListCardFavoriteCheckHandler(product, isFavorite),
            onShowBackInStockFeatureWhenStockOut =
                ProductListCardSizeSelectedHandler(
                    myselectedProductSize = myselectedProductSize,
                    context = context,
                    product = product,
                    loginLauncher = loginLauncher,
                    showNotify = showNotify,
                    attrModel = attrModel,
                    viewModel = viewModel,
                ),
        )
    }
}
