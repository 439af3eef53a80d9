/*
 * Holds the product-and-documents screen state and starts loading it: getDetailProductAndDocuments
 * launches a closure in viewModelScope that collects the repository flow and writes each result
 * into mutableUiState, which uiState exposes read-only.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.DetailProductAndDocumentsRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DetailProductAndDocumentsViewModel @Inject constructor(
        repository: DetailProductAndDocumentsRepositoryImpl
) : ViewModel() {

    val repository: DetailProductAndDocumentsRepositoryImpl = repository

    /**
     * Starts as not loading with no data; the closure writes this field directly.
     */
    val mutableUiState: MutableStateFlow<DetailProductAndDocumentsUiState> =
            MutableStateFlow(DetailProductAndDocumentsUiState(isLoading = false))
    val uiState: StateFlow<DetailProductAndDocumentsUiState> = mutableUiState.asStateFlow()

    fun getDetailProductAndDocuments(productId: Int) {
        // Each call starts a separate collection that lives as long as the ViewModel; earlier
        // calls are not cancelled, so their results can interleave in the state.
        viewModelScope.launch(block = DetailProductAndDocumentsViewModelGetDetailProductAndDocumentsClosure(this, productId))
    }
}
