/*
 * Holds the seller-questions screen state: a paged flow of the current user's questions, a UI
 * state with loading and error fields, and the detail of one selected question. The paged flow
 * sets the loading flag when collection starts, clears it on each emission and stores any upstream
 * error message. findMessageById launches a closure that scans the loaded items and requests
 * further pages until it finds the id. It then publishes that message as the question detail, or
 * sets an error message.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.model.response.account.Message
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepositoryImpl
import com.telnedex.beymen.v2.presentation.accountpage.util.QuestionDetailData
import com.telnedex.beymen.v2.presentation.accountpage.util.SellerQuestionsUiState
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SellerQuestionsViewModel @Inject constructor(
    askTheSellerRepository: AskTheSellerRepositoryImpl,
    clientPreferences: ClientPreferences,
) : ViewModel() {


    /**
     * Internal so the closure class can write the error message into it.
     */
    internal val _uiState = MutableStateFlow(SellerQuestionsUiState())
    val uiState: StateFlow<SellerQuestionsUiState> = _uiState.asStateFlow()

    /**
     * Stays null until findMessageById finds a matching message.
     */
    internal val _questionDetail = MutableStateFlow<QuestionDetailData?>(null)
    val questionDetail: StateFlow<QuestionDetailData?> = _questionDetail

    /**
     * Without a stored user ID, questions are requested for 0. WhileSubscribed(1000) keeps the
     * upstream alive for one second after the last collector leaves, and PagingData.empty() is the
     * value seen before the first page.
     */
    val pagingMessages : Flow<PagingData<Message>> = askTheSellerRepository
        .getCustomerQuestions(clientPreferences.getUser()?.ID?.toInt() ?: 0)
        .onStart { _uiState.update { it.copy(isLoading = true) } }
        .onEach { _uiState.update { it.copy(isLoading = false) } }
        .onEmpty { }
        .catch { error ->
            _uiState.update { it.copy(isLoading = false, errorMessage = error.message) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000),PagingData.empty())
        .cachedIn(viewModelScope)

    fun findMessageById(lazyPagingItems: LazyPagingItems<Message>, messageId: Int) {
        // Both holders are passed into the closure, which reads and updates them across its retry
        // loop.
        val foundMessage = AtomicReference<Message?>(null)
        // Starts at 0, so the first pass scans from the first loaded item.
        val currentIndex = AtomicReference<Int?>(0)
        // The search runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(
            block = SellerQuestionsViewModelFindMessageByIdClosure(
                foundMessage,
                currentIndex,
                lazyPagingItems,
                messageId,
                this
            )
        )
    }
}
