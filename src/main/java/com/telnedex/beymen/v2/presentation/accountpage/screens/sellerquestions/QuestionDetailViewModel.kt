/*
 * Starts the seen-message report in viewModelScope and exposes its progress as read-only state.
 * notifyMessageSeen passes the request to a closure that collects the repository's results into
 * mutableUiState, which uiState mirrors.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.model.response.account.NotifyMessageSeenRequestModel
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepository
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuestionDetailViewModel @Inject constructor(repository: AskTheSellerRepositoryImpl) :
    ViewModel() {
    /**
     * Internal so the closure can reach it, and typed as the interface rather than the injected
     * implementation.
     */
    internal val repository: AskTheSellerRepository = repository
    internal val mutableUiState = MutableStateFlow(QuestionDetailUiState())
    val uiState = mutableUiState.asStateFlow()

    /** Tells the server the customer has seen the message. */
    fun notifyMessageSeen(request: NotifyMessageSeenRequestModel) {
        // Each call launches its own coroutine, which is cancelled when the view model is cleared.
        viewModelScope.launch(block = QuestionDetailViewModelNotifyMessageSeenClosure(this, request))
    }
}
