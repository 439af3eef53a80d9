/*
 * Holds the shop-the-look screen state: a UI state flow with the loading flag and combined
 * products, the user's favourites, a one-shot event stream and the basket item count. Each load
 * launches a coroutine in viewModelScope that collects a repository flow of NetworkResult values.
 * Loading raises isLoading, success and error clear it, and success also stores its data. Adding
 * to the basket goes through a separate closure object, which calls back into showLoading,
 * hideLoading, getBasketItemCount and mutableEvents, so those members are internal. A successful
 * add refreshes the basket count and emits CartAdded.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.repository.ShopTheLookRepository
import com.telnedex.beymen.v2.data.repository.ShopTheLookRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.ShopTheLookRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShopTheLookViewModel @Inject constructor(
    repository: ShopTheLookRepositoryImpl,
    bigDataManager: BigDataManager,
    handle: SavedStateHandle
) : ViewModel() {

    internal val repository: ShopTheLookRepositoryImpl = repository
    internal val bigDataManager: BigDataManager = bigDataManager
    /**
     * Decoded once, at construction, from the navigation arguments held in the SavedStateHandle.
     */
    internal val route: ShopTheLookRoute = handle.toRoute<ShopTheLookRoute>()

    internal val mutableUiState = MutableStateFlow(ShopTheLookUiState())
    /**
     * The onStart action runs whenever upstream collection starts. With WhileSubscribed(1000L),
     * that is the first subscription, and again only after every subscriber has been gone for more
     * than one second.
     */
    val uiState: StateFlow<ShopTheLookUiState> = mutableUiState
        .onStart(ShopTheLookViewModelUiStateClosure(this))
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(1000L),
            initialValue = mutableUiState.value
        )

    /**
     * Null means no successful load yet, which is distinct from an empty favourites list.
     */
    private val mutableFavoriteIds = MutableStateFlow<List<FavoriteGetAllModel>?>(null)
    val favoriteIds: StateFlow<List<FavoriteGetAllModel>?> = mutableFavoriteIds.asStateFlow()

    /**
     * Events are not replayed, so anything emitted while nothing is collecting is dropped. One
     * event can wait for a slow collector; a second tryEmit before it is taken returns false and
     * is lost.
     */
    internal val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    val basketItemCount: MutableIntState = mutableIntStateOf(value = 0)

    // Adds one variant to the basket; the cart listener hides the loader and reports the result.
    fun addToBasket(productCode: String, variantCode: String, combineCode: String, quantity: String) {
        viewModelScope.launch(block = ShopTheLookViewModelAddToBasketClosure(this, productCode, variantCode, combineCode, quantity))
    }

    // Get favourites all-ids
    fun getFavoriteIds() {
        viewModelScope.launch {
            // Each call starts a new collector. collectLatest cancels an unfinished handler when a
            // newer result arrives.
            repository.getAllFavoritesIds().collectLatest { data ->
                when (data) {
                    is NetworkResult.OnLoading -> showLoading()
                    is NetworkResult.OnSuccess -> {
                        hideLoading()
                        mutableFavoriteIds.emit(data.data)
                    }
                    is NetworkResult.OnError -> hideLoading()
                }
            }
        }
    }

    // Api calls to fetch latest item count in basket
    internal fun getBasketItemCount() {
        viewModelScope.launch {
            repository.getBasketItemCount().collectLatest { count ->
                when (val state = count) {
                    is NetworkResult.OnLoading -> showLoading()
                    is NetworkResult.OnSuccess -> {
                        hideLoading()
                        // A missing response, cart or count all fall back to 0.
                        basketItemCount.intValue = state.data?.cartItemCount?.count ?: 0
                    }
                    is NetworkResult.OnError -> hideLoading()
                }
            }
        }
    }

    internal fun showLoading() {
        // isLoading is one boolean shared by every load and is not a counter, so any hideLoading
        // clears it.
        mutableUiState.update { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        mutableUiState.update { it.copy(isLoading = false) }
    }

}
