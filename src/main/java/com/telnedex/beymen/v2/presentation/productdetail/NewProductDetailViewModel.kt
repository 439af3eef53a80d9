/*
 * Holds the product detail screen's state and fills it from the repository. getProductDetail
 * collects the detail flow in viewModelScope; on success it stores the detail and then starts up
 * to five follow-up loads (stock, coupons, same-day delivery, One Card points, WideEyes products).
 * Each load collects its own flow and merges one field into mutableUiState, so they may land in
 * any order. The follow-ups change state only on OnSuccess and ignore their loading and error
 * results. The basket count is shared with the app through
 * BeymenApplication.instance.observableCount, and addToBasket hands the cart request to
 * CartManager after marking addToBasketState as loading.
 */
package com.telnedex.beymen.v2.presentation.productdetail

import androidx.activity.compose.DispatchingListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.repository.NewProductDetailRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.manager.backinstock.BackInStockManager
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketUiState
import com.telnedex.beymen.v2.presentation.productdetail.util.ProductDetailUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class NewProductDetailViewModel @Inject constructor(
    val repository: NewProductDetailRepositoryImpl,
    val bigDataManager: BigDataManager,
    val backInStockManager: BackInStockManager,
    val exoPlayerManager: ExoPlayerManager
) : ViewModel() {

    val mutableUiState = MutableStateFlow(ProductDetailUiState())
    /**
     * Read-only view of mutableUiState for the screen; its collectors see every update made below.
     */
    val uiState: StateFlow<ProductDetailUiState> = mutableUiState.asStateFlow()

    // Written by the cart listener (DispatchingListener kind 16) when the add-to-basket call ends.
    val addToBasketState = MutableStateFlow(AddToBasketUiState())

    /**
     * A null ad id and a missing city or district in the client preferences all go to the
     * repository as empty strings. Each call starts a new collection in viewModelScope that lasts
     * until the flow completes or the ViewModel is cleared.
     */
    fun getProductDetail(productId: String, productAdId: String?) {
        val preferences = BeymenApplication.clientPreferences
        // OnLoading clears any earlier error message. OnError keeps the last productDetailData and
        // sets the message, so a failed reload leaves the previous product in the state.
        repository.getProductDetail(
            productId,
            productAdId.orEmpty(),
            preferences.fastSelectedCity?.value.orEmpty(),
            preferences.fastSelectedDistrict?.value.orEmpty()
        ).onEach { result ->
            when (result) {
                is NetworkResult.OnLoading -> mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
                is NetworkResult.OnError -> mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                is NetworkResult.OnSuccess -> {
                    // data may be null. Then showBackInStockWhenOutOfStock is false and the coupon
                    // and One Card loads are skipped, while stock, delivery and WideEyes products
                    // still load with the caller's productId.
                    val detail = result.data
                    // update re-runs its lambda against the latest value, so concurrent writers to
                    // this flow, such as the follow-up loads, don't overwrite each other's fields.
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            productDetailData = detail,
                            // the sizes shown are the product's own: the last product's go until its stock comes
                            productStock = null,
                            oneCardInfo = null,
                            basketCount = BeymenApplication.instance.observableCount.get(),
                            showBackInStockWhenOutOfStock = detail?.showBackInStockFeatureWhenStockOut == true
                        )
                    }
                    // Stock and WideEyes products use the caller's String id, while coupons use
                    // the detail's Int productId.
                    getProductStock(productId)
                    detail?.productId?.let { getCustomerCoupons(it) }
                    getSameDayDeliveryStatus()
                    // Without a loyaltyPointUrl, oneCardInfo stays at the null set just above.
                    detail?.loyaltyPointUrl?.let { getOneCardInfo(it) }
                    getWideEyesProducts(productId)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun getProductStock(productId: String) {
        // On loading or error, productStock keeps its value, which right after getProductDetail is
        // null.
        repository.getProductStock(productId).onEach { result ->
            if (result is NetworkResult.OnSuccess) mutableUiState.update { it.copy(productStock = result.data) }
        }.launchIn(viewModelScope)
    }

    // Coupons are asked for store 1, the store every request names.
    fun getCustomerCoupons(productId: Int) {
        // A null response or a null coupon list is stored as an empty list.
        repository.getCustomerCoupons(productId, 1).onEach { result ->
            if (result is NetworkResult.OnSuccess) mutableUiState.update { it.copy(customerCoupons = result.data?.coupons.orEmpty()) }
        }.launchIn(viewModelScope)
    }

    fun getSameDayDeliveryStatus() {
        // beymenFastActive is true only when isActive is exactly true; a null body or a null flag
        // gives false.
        repository.getSameDayDeliveryStatus().onEach { result ->
            if (result is NetworkResult.OnSuccess) mutableUiState.update { it.copy(beymenFastActive = result.data?.isActive == true) }
        }.launchIn(viewModelScope)
    }

    // The One Card points the product earns (the detail's LoyaltyPointUrl); none shows until they come.
    fun getOneCardInfo(url: String) {
        repository.getOneCardInfo(url).onEach { result ->
            if (result is NetworkResult.OnSuccess) mutableUiState.update { it.copy(oneCardInfo = result.data) }
        }.launchIn(viewModelScope)
    }

    // The similar and combine rows under the page.
    fun getWideEyesProducts(productId: String) {
        repository.getWideEyesProduct(productId).onEach { result ->
            if (result is NetworkResult.OnSuccess) mutableUiState.update { it.copy(wideEyesProducts = result.data) }
        }.launchIn(viewModelScope)
    }

    // As the favourites' add to basket does: the app's basket count (the bottom bar's badge) grows by what was added.
    fun onAddedToBasket(quantity: Int) {
        // A null count counts as 0, so with 3 in the badge and a quantity of 2 the new count is 5.
        // The sum is written both to the app-wide observable and to this screen's basketCount.
        val count = (BeymenApplication.instance.observableCount.get() ?: 0) + quantity
        BeymenApplication.instance.observableCount.set(count)
        mutableUiState.update { it.copy(basketCount = count) }
    }

    fun addToBasket(productId: String, variantId: String, categoryCode: String, quantity: String) {
        // The state is replaced, not copied, so any earlier result is dropped and the screen sees
        // LOADING before the cart call starts.
        addToBasketState.value = AddToBasketUiState(null, AddToBasketStatus.LOADING)
        CartManager.addToCart(productId, variantId, categoryCode, quantity, DispatchingListener(this, 16))
    }
}
