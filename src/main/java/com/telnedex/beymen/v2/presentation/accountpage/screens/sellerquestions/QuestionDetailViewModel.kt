package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepository
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class QuestionDetailViewModel @Inject constructor(repository: AskTheSellerRepositoryImpl) :
    ViewModel() {
    /**
     * Held as the interface type and exposed internally so the closure can reach it.
     */
    internal val repository: AskTheSellerRepository = repository
    /**
     * Writable state stays internal; the closure updates it while screens read only uiState.
     */
    internal val mutableUiState = MutableStateFlow(QuestionDetailUiState())
    val uiState = mutableUiState.asStateFlow()
}
