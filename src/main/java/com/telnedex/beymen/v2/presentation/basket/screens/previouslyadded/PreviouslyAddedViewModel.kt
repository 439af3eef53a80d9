package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryResponseModel
import com.telnedex.beymen.v2.data.repository.BasketRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Önceden sepete eklenmiş ürünlerin UI state'ini yöneten ViewModel.
 * Önceden sepete eklenmiş ürünlerin yüklenmesi, ekranda gösterilmesi, sepete ekleme
 * ve listeden silme işlemlerini yönetir. Pagination da desteklenir.
 * Hatalar [PreviouslyAddedUiState] içine eklenir.
 */
@HiltViewModel
class PreviouslyAddedViewModel @Inject constructor(
    repository: BasketRepositoryImpl
) : ViewModel() {

    /**
     * Held as the implementation: the history calls (deleteBasketHistory among them) are declared
     * there, not on the BasketRepository interface.
     */
    internal val repository: BasketRepositoryImpl = repository

    internal val _uiState = MutableStateFlow(PreviouslyAddedUiState())
    val uiStateFlow: StateFlow<PreviouslyAddedUiState> = _uiState.asStateFlow()

    private val _basketHistory = MutableStateFlow<BasketHistoryResponseModel?>(BasketHistoryResponseModel())
    val basketHistoryFlow: StateFlow<BasketHistoryResponseModel?> = _basketHistory.asStateFlow()

    /**
     * This is the offset of the last requested page. It starts at 0 to match the initial load.
     */
    private val _loadedCount = mutableIntStateOf(0)

    /** Şimdiye kadar yüklenmiş önceden eklenmiş ürünler. */
    private val historyItems = mutableStateListOf<BasketHistoryItem>()

    /**
     * UI'da gösterilen liste.
     *
     * Ayrı bir liste değildir; doğrudan [historyItems] okunur.
     */
    val displayedItems: SnapshotStateList<BasketHistoryItem> = historyItems

    init {
        // The first page (offset 0, limit 10) is requested as soon as the ViewModel is created.
        // The screen does not need to trigger the initial load.
        getBasketHistory()
    }

    // =========================================================================
    // Listeleme (Initial load + Pagination)
    // =========================================================================

    private fun getBasketHistory(
        offset: Int = 0,
        limit: Int = 10
    ) = viewModelScope.launch {
        // collectLatest cancels handling of an earlier emission when a newer one arrives, so only
        // the latest NetworkResult state is fully processed.
        repository.getBasketHistory(offset, limit).collectLatest { state ->
            handleBasketHistoryResult(state)
        }
    }

    internal suspend fun handleBasketHistoryResult(result: NetworkResult<BasketHistoryResponseModel?>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }
            }
            is NetworkResult.OnError -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }
            is NetworkResult.OnSuccess -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null
                    )
                }
                // The full response model is emitted before the items are appended, so collectors
                // of basketHistoryFlow see the model even when its item list is null.
                _basketHistory.emit(result.data)
                // Items are appended rather than replacing the list. A second call to this
                // function would duplicate entries already shown. A null data value or a null item
                // list adds nothing.
                result.data?.items?.let { historyItems.addAll(it) }
            }
        }
    }

    fun fetchNextBasketHistory() {
        viewModelScope.launch {
            // Pagination offset is computed from a counter, not from historyItems.size: the first
            // page is offset 0 (from init), so the first call here asks for offset 10, the next
            // for 20. The counter is raised before the request and lowered again on error, so a
            // failed page is requested again by the next call.
            _loadedCount.intValue += 10
            val requestedOffset = _loadedCount.intValue
            repository.getBasketHistory(_loadedCount.intValue, 10).collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        // A page load sets isPaginationLoading and forces isLoading to false, so
                        // the UI can show a footer indicator instead of the full-screen loading
                        // state.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                isPaginationLoading = true
                            )
                        }
                    }
                    is NetworkResult.OnError -> {
                        if (_loadedCount.intValue == requestedOffset) _loadedCount.intValue = requestedOffset - 10
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isPaginationLoading = false
                            )
                        }
                    }
                    is NetworkResult.OnSuccess -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                isPaginationLoading = false
                            )
                        }
                        // Unlike the first load, a page result only appends items and does not
                        // emit into _basketHistory, so basketHistoryFlow keeps holding the first
                        // page's response model.
                        result.data?.items?.let { historyItems.addAll(it) }
                    }
                }
            }
        }
    }

    // =========================================================================
    // Silme
    // =========================================================================

    fun deleteBasketHistoryItem(productId: Int, variantId: Int, deletedItem: BasketHistoryItem) = viewModelScope.launch {
        repository.deleteBasketHistory(productId, variantId).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    _uiState.update {
                        it.copy(
                            isLoading = true,
                            errorMessage = null
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }
                is NetworkResult.OnSuccess -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null
                        )
                    }
                    // Removal relies on BasketHistoryItem equality, and remove drops only the
                    // first match. If the item is no longer in the list, nothing changes.
                    historyItems.remove(deletedItem)
                }
            }
        }
    }

    // =========================================================================
    // Sepete ekleme
    // =========================================================================

    /**
     * Önceden eklenmiş ürünü sepete ekler.
     *
     * [CartManager.addToCart] çağrılır; sonuç [PreviouslyAddedDeleteListener] üzerinden işlenir.
     *
     * @param productId Ürün ID
     * @param variantID Varyant ID
     * @param categoryCode Kategori kodu
     * @param quantity Sipariş verilecek miktar
     * @param item Sepete eklenecek önceden eklenmiş ürün
     */
    fun addToBasket(
        productId: String,
        variantID: String,
        categoryCode: String,
        quantity: String,
        item: BasketHistoryItem
    ) {
        viewModelScope.launch {
            // The loading state is set before CartManager.addToCart is called. From here on,
            // clearing it is left to the listener that receives the result.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            CartManager.addToCart(
                productId,
                variantID,
                categoryCode,
                quantity,
                PreviouslyAddedDeleteListener(
                    viewModel = this@PreviouslyAddedViewModel,
                    productId = productId,
                    variantId = variantID,
                    deletedItem = item
                )
            )
        }
    }
}
