/*
 * Holds the favourites screen's state and starts the coroutines that fill it. loadFavourites takes
 * the server path for a signed-in user and the stored guest list otherwise, and either path also
 * refreshes the basket count. fetchNextFavourites pages further through server results. The work
 * runs in separate suspend-block classes that get this view model and write straight into its
 * public flows and Compose state, so those fields are shared, writable state.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteListResponse
import com.telnedex.beymen.v2.data.repository.FavouriteRepository
import com.telnedex.beymen.v2.data.repository.FavouriteRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouritesUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FavouritesViewModel @Inject constructor(
    favouriteRepository: FavouriteRepositoryImpl
) : ViewModel() {
    val favouriteRepository: FavouriteRepository = favouriteRepository

    val mutableUiState = MutableStateFlow(FavouritesUiState())
    val uiStateFlow = mutableUiState.asStateFlow()

    val mutableFavouriteList = MutableStateFlow<FavouriteListResponse?>(FavouriteListResponse())
    val favouriteList = mutableFavouriteList.asStateFlow()

    /**
     * Rendered list: pages are appended to it, an item added to the basket is removed, and
     * clearData empties it. favouriteItemsView is this same list object.
     */
    val favouriteItems = mutableStateListOf<FavouriteItem>()
    val favouriteItemsView: SnapshotStateList<FavouriteItem> = favouriteItems
    /**
     * Offset of the last requested page; 0 means only the first page has been asked for.
     */
    val loadedItemCount = mutableIntStateOf(0)

    val favoriteCount = mutableIntStateOf(0)

    /**
     * Publishes the user's cart item count to the app-wide observableCount, using 0 when the
     * response or its count is null; loading and error results change nothing.
     */
    fun getBasketItemCount() {
        viewModelScope.launch {
            favouriteRepository.getAllUserInfo().collectLatest { result ->
                if (result is NetworkResult.OnSuccess) {
                    mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = null)
                    }
                    val response = result.data as GetAllUserInfoModel?
                    val itemCount = response?.cartItemCount?.count ?: 0
                    BeymenApplication.instance.observableCount.set(itemCount)
                }
            }
        }
    }

    fun loadFavourites() {
        // Sign-in is inferred from a stored user.
        val isLoggedIn = BeymenApplication.getClientPreferences().getUser() != null
        // Signed-in users load from the server, otherwise the locally stored guest list is used
        when {
            isLoggedIn -> {
                // First page is offset 0, limit 10; the page size matches the step of 10 in the
                // next-page closure, so both must change together.
                viewModelScope.launch(block = FavouritesViewModelGetFavouriteContentClosure(this, 0, 10))
                viewModelScope.launch(block = FavouritesViewModelGetFavoriteCountClosure(this))
                getBasketItemCount()
            }

            // Reached only when signed out; if there is no stored guest list either, neither
            // branch runs and nothing is loaded.
            BeymenApplication.getClientPreferences().localFavoriteModel?.favoriteList != null -> {
                viewModelScope.launch(block = FavouritesViewModelGetGuestFavoriteListClosure(this))
                getBasketItemCount()
            }

        }
    }

    fun fetchNextFavourites() {
        // A guest's list comes whole from the device's own store (loadFavourites): only a signed-in list has more pages.
        if (BeymenApplication.getClientPreferences().getUser() == null) return
        viewModelScope.launch(block = FavouritesViewModelFetchNextFavouritesClosure(this))
    }

    fun getFavoriteCount() {
        viewModelScope.launch(block = FavouritesViewModelGetFavoriteCountClosure(this))
    }

    fun clearData() {
        viewModelScope.launch(block = FavouritesViewModelClearDataClosure(this))
    }

    /**
     * sizeValue is passed on as the variant id for the cart request.
     */
    fun addToBasket(productId: String, sizeValue: String, categoryCode: String?, quantity: String, salePrice: Double?, item: FavouriteItem) {
        viewModelScope.launch(block = FavouritesViewModelAddToBasketClosure(this, productId, sizeValue, categoryCode, quantity, salePrice, item))
    }
}
