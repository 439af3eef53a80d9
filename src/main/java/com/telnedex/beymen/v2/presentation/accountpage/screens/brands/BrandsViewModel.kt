/*
 * Loads the brand list once, when the view model is created, and folds each network result into a
 * single BrandsUiState that the screen observes through uiState.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.BrandResponseModel
import com.telnedex.beymen.v2.data.repository.BrandsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starts idle with no brands, so the screen shows an empty list until the first result.
 */
data class BrandsUiState(
    val isLoading: Boolean = false,
    val brands: List<BrandResponseModel> = emptyList(),
    val errorMessage: String? = null
)

@HiltViewModel
class BrandsViewModel @Inject constructor(private val repository: BrandsRepositoryImpl) : ViewModel() {
    // The screen clears errorMessage itself once the popup is shown.
    val _uiState = MutableStateFlow(BrandsUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest drops handling of a result when the next one arrives first. Loading
            // clears the error; success keeps any error text and turns null data into an empty
            // list; an error keeps the brands already shown.
            repository.getBrands().collectLatest {
                when (it) {
                    is NetworkResult.OnLoading -> _uiState.update { state -> state.copy(isLoading = true, errorMessage = null) }
                    is NetworkResult.OnSuccess -> _uiState.update { state -> state.copy(isLoading = false, brands = it.data ?: emptyList()) }
                    is NetworkResult.OnError -> _uiState.update { state -> state.copy(isLoading = false, errorMessage = it.message) }
                }
            }
        }
    }
}
