/*
 * Holds the state for an in-store stock check screen. getBarcodeStock launches
 * StockCheckInStoreViewModelGetBarcodeStockClosure on viewModelScope, which writes repository
 * results into _uiState, and callers observe them through uiState. filterStores and
 * filterByLocation take a store list from the caller, narrow it by search text, drop repeated
 * lokasyonAdi values and publish the result through filteredList. sizes and searchQuery are
 * Compose state kept here for the screen.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.ProductStockStoreItem
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.repository.StoreCheckInStoreRepository
import com.telnedex.beymen.v2.data.repository.StoreCheckInStoreRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StockCheckInStoreViewModel @Inject constructor(
    repository: StoreCheckInStoreRepositoryImpl,
) : ViewModel() {

    val repository: StoreCheckInStoreRepositoryImpl = repository

    /**
     * Internal so that the closure class can update it directly.
     */
    internal val _uiState = MutableStateFlow(StockCheckInStoreUiState())
    val uiState: StateFlow<StockCheckInStoreUiState> = _uiState.asStateFlow()
    val sizes = mutableStateListOf<NewSize>()
    val searchQuery = mutableStateOf<String>("")

    // A missing seller code is sent as empty.
    fun getBarcodeStock(barcode: String?, sellerCode: String?) {
        viewModelScope.launch(block = StockCheckInStoreViewModelGetBarcodeStockClosure(this, barcode.orEmpty(), sellerCode.orEmpty()))
    }

    /**
     * Null until a filter runs, and also set to null when a filter is given a null list.
     */
    private val _filteredList = MutableStateFlow<List<ProductStockStoreItem>?>(null)
    val filteredList = _filteredList.asStateFlow()



    fun filterStores(
        sizes: SnapshotStateList<NewSize>,
        list: List<ProductStockStoreItem>?,
        search: String? = null
    ) {
        // Example: sizes carrying barcodes A and B give {A, B}.
        val sizeBarcodes = sizes.map { it?.variantBarcode }.toSet()

        val matchingStores = list
            ?.filter { storeItem ->
                val barcodeMatch = storeItem.variants.any { variant ->
                    variant.barcode in sizeBarcodes
                }
                // A store stays only if at least one of its variants has a barcode from the
                // selected sizes and the search text matches it. With the {A, B} example, a store
                // with a variant B is kept.
                barcodeMatch && search.isMatch(storeItem)
            }
            ?.distinctBy { it.lokasyonAdi }

        viewModelScope.launch {
            _filteredList.emit(matchingStores)
        }
    }

    /**
     * Works like filterStores without the size check, so any store whose name, city or district
     * matches is kept.
     */
    fun filterByLocation(search: String? = null, list: List<ProductStockStoreItem>?) {
        val matchingStores = list?.filter { search.isMatch(it) }
            ?.distinctBy { it.lokasyonAdi }
        viewModelScope.launch {
            _filteredList.emit(matchingStores)
        }
    }

    /**
     * A null or blank query matches every store. Otherwise the match is a case-insensitive
     * substring test on lokasyonAdi, cityName or districtName, so "ank" matches a cityName of
     * "Ankara".
     */
    private fun String?.isMatch(store: ProductStockStoreItem): Boolean {
        val search = this
        return (search.isNullOrBlank() ||
                store.lokasyonAdi?.contains(search, ignoreCase = true) == true ||
                store.cityName?.contains(search, ignoreCase = true) == true ||
                store.districtName?.contains(search, ignoreCase = true) == true)
    }

}
