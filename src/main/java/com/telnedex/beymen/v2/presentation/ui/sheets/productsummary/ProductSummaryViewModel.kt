/*
 * Holds the quick-view sheet state: uiState carries the loaded summary, uiEvents carries one-off
 * results such as a cart add or an error, and favoriteItem holds the favourite variant. Basket
 * adds go through CartManager; favourite changes use FavoriteManager for a guest (no user in
 * clientPreferences) and the injected use cases for a signed-in user. getSelectedFavoriteVariant
 * can return a size name only once both the summary and favoriteItem are loaded.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import androidx.activity.compose.DispatchingListener
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavItem
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.data.model.response.productsummary.ProductSummaryResponseModel
import com.telnedex.beymen.v2.data.model.usecase.AddFavoriteUseCase
import com.telnedex.beymen.v2.data.model.usecase.GetFavoriteItemUseCase
import com.telnedex.beymen.v2.data.model.usecase.RemoveFavoriteUseCase
import com.telnedex.beymen.v2.data.model.usecase.UpdateFavoriteUseCase
import com.telnedex.beymen.v2.data.repository.ProductSummaryRepositoryImpl
import com.telnedex.beymen.v2.manager.backinstock.BackInStockManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Quick-view sheet: loads the summary, adds to basket through CartManager, keeps the favourite variant. */
@HiltViewModel
class ProductSummaryViewModel @Inject constructor(
    val repository: ProductSummaryRepositoryImpl,
    val removeFavoriteUseCase: RemoveFavoriteUseCase,
    val addFavoriteUseCase: AddFavoriteUseCase,
    val updateFavoriteUseCase: UpdateFavoriteUseCase,
    val getFavoriteItemUseCase: GetFavoriteItemUseCase,
    val bigDataManager: BigDataManager,
    val backInStockManager: BackInStockManager
) : ViewModel() {

    /**
     * Updated by the collector started in loadProductSummary; the sheet reads it through uiState.
     */
    val _uiState = MutableStateFlow(ProductSummaryUiState())
    val uiState: StateFlow<ProductSummaryUiState> = _uiState.asStateFlow()

    /**
     * With no replay, events reach only current collectors; extraBufferCapacity = 1 lets tryEmit
     * succeed from callbacks without suspending while one event waits, and with no collector the
     * event is dropped.
     */
    val _events = MutableSharedFlow<ProductSummaryEvent>(extraBufferCapacity = 1)
    val uiEvents: SharedFlow<ProductSummaryEvent> = _events.asSharedFlow()

    // The favourite variant of the shown product; a guest's comes through DispatchingListener.
    val favoriteItem = mutableStateOf<FavItem?>(null)

    /**
     * Read here only by getProductNameText; until it is assigned every lookup returns null.
     */
    var otherColorList: List<ColorOption>? = null

    /**
     * Each call launches its own collection in viewModelScope, so an earlier load keeps running;
     * collectLatest cancels handling of an older emission when the repository emits a newer one,
     * and all collections end when the ViewModel is cleared.
     */
    fun loadProductSummary(productId: Int?, includeOtherColorList: Boolean?, cityId: String?, districtId: String?, isCargoUpdate: Boolean) {
        viewModelScope.launch {
            repository.getProductSummary(includeOtherColorList, cityId, districtId, productId)
                .collectLatest(ProductSummaryViewModelGetProductSummaryClosure1x1(isCargoUpdate, this@ProductSummaryViewModel, includeOtherColorList))
        }
    }

    /**
     * Returns the colour name of the matching option, or null when the list is missing or no
     * option has that id; e.g. options with ids 10 and 11 and productId 12 give null.
     */
    fun getProductNameText(productId: Int?): String? = otherColorList?.firstOrNull { it.productId == productId }?.colorName

    fun getFavoriteItem(productId: Int) {
        // The use case result, which may be null, replaces favoriteItem in one assignment, so UI
        // reading this state recomposes.
        viewModelScope.launch { favoriteItem.value = getFavoriteItemUseCase(productId) }
    }

    fun getLocalFavoriteItem(productId: Int) {
        // Guest path: the id is passed as a String and the result comes back through the listener,
        // not through a coroutine.
        FavoriteManager.instance.fetchFavoriteVariant(productId.toString(), DispatchingListener(this, 0))
    }

    // Size name of the favourite variant, when it is one of the shown sizes.
    fun getSelectedFavoriteVariant(): String? =
        _uiState.value.productSummary?.sizes?.firstOrNull { it.variantId == favoriteItem.value?.variantId }?.sizeName

    /**
     * On success the caller's onSuccess runs first, then CartAdded is emitted and the basket event
     * is sent with the listing source and the add step; on failure only an Error with
     * CartManager's message is emitted.
     */
    fun addToBasket(productId: String, variantId: String, beymenClub: String, quantity: String, onSuccess: () -> Unit, productSummary: ProductSummaryResponseModel) {
        CartManager.addToCart(productId, variantId, beymenClub, quantity) { message, success ->
            if (success) {
                onSuccess()
                _events.tryEmit(ProductSummaryEvent.CartAdded)
                bigDataManager.sendBasketEvent(
                    productSummary.convertToBigDataEventModel(variantId, quantity, BigDataEventSourceType.ProductListing, BasketSteps.ADD_STEP)
                )
            } else {
                _events.tryEmit(ProductSummaryEvent.Error(message))
            }
        }
    }

    fun addToFavourite(productSummary: ProductSummaryResponseModel, productId: Int, variantId: Int?, price: Int, onSuccess: () -> Unit) {
        // Goes through FavoriteManager whatever the login state, unlike updateFavorite and
        // removeFromFavourite.
        FavoriteManager.instance.addFavorite(productId.toString(), variantId.toString(), price, FavoriteResultListener(onSuccess, this, 1))
    }

    fun updateFavorite(productSummary: ProductSummaryResponseModel, productId: Int, productSize: Int?, price: Int, onCompleted: () -> Unit) {
        // No user in clientPreferences means a guest: the favourite is written through
        // FavoriteManager with productSize as the variant, and the method returns before the use
        // case path.
        if (BeymenApplication.clientPreferences.user == null) {
            FavoriteManager.instance.addFavorite(productId.toString(), productSize.toString(), price, FavoriteResultListener(onCompleted, this, 0))
            return
        }
        viewModelScope.launch {
            // For a signed-in user productSize must be non-null, as !! throws NullPointerException
            // otherwise; the closure gets onCompleted together with the summary and size.
            updateFavoriteUseCase.invoke(
                AddFavoriteRequestModel(productId, productSize!!, addedPrice = price),
                ProductSummaryViewModelUpdateFavouriteClosure1x1(onCompleted, this@ProductSummaryViewModel, productSummary, productSize)
            )
        }
    }

    fun removeFromFavourite(productSummary: ProductSummaryResponseModel, productId: Int, variantId: Int?, price: Int, onSuccess: () -> Unit) {
        // Guest removal needs only productId and price; variantId is used only on the signed-in
        // path run by the launched closure.
        if (BeymenApplication.clientPreferences.user == null) {
            FavoriteManager.instance.removeFavorite(productId, price, FavoriteResultListener(onSuccess, this, 2))
            return
        }
        viewModelScope.launch(block = ProductSummaryViewModelRemoveFromFavouriteClosure(this, productId, price, variantId, onSuccess, productSummary))
    }
}
