/*
 * Loads the user's Reborn applications page by page into a StateFlow for the UI. getApplications
 * runs once with reset at construction and can be called again, either with reset to reload from
 * page 0 or without it to append the next page. Plain flags isLoading and isLastPage gate the
 * calls, while each result from the repository flow is mapped onto RebornUiState.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.RebornRepository
import com.telnedex.beymen.v2.data.repository.RebornRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RebornViewModel @Inject constructor(
    repository: RebornRepositoryImpl
) : ViewModel() {

    private val repository: RebornRepository = repository

    private val _state = MutableStateFlow(RebornUiState())
    val state: StateFlow<RebornUiState> = _state

    private var currentPage = 0
    private val pageSize = 10
    /**
     * Request guard, separate from the isLoading inside RebornUiState.
     */
    var isLoading = false
    var isLastPage = false

    init {
        getApplications(reset = true)
    }

    fun getApplications(reset: Boolean) {
        // Blocks overlapping requests and any non-reset request once a short page has been received.
        if (isLoading || (isLastPage && !reset)) return

        viewModelScope.launch {
            if (reset) {
                currentPage = 0
                isLastPage = false
                // Clearing first means the empty check in the success branch sees an empty current
                // list on a reload.
                _state.update { it.copy(rebornList = emptyList()) }
            }

            isLoading = true
            repository.getRebornApplications(currentPage, pageSize).collect { networkResult ->
                when(networkResult) {
                    is NetworkResult.OnLoading -> {
                        // Only the first page turns on the spinner in the state.
                        if (currentPage == 0) {
                            _state.update { it.copy(isLoading = true) }
                        }
                    }
                    is NetworkResult.OnSuccess -> {
                        val list = networkResult.data?.list ?: emptyList()
                        _state.update { current ->
                            val newList = if (reset) list else current.rebornList + list
                            // Example: an empty page after 20 loaded items keeps this false; an
                            // empty first page sets it true.
                            val isEmpty = current.rebornList.isEmpty() && list.isEmpty()
                            // Building a fresh state instead of copying clears any earlier
                            // errorMessage.
                            RebornUiState(
                                rebornList = newList,
                                isLoading = false,
                                isListEmpty = isEmpty
                            )
                        }
                        // With pageSize 10, a page of 7 ends paging; a full page of 10 advances
                        // currentPage, and if nothing follows, the next call gets an empty page
                        // and ends it.
                        if (list.size < pageSize) isLastPage = true
                        else currentPage++

                    }
                    is NetworkResult.OnError -> {
                        // Loaded items are kept, and the list counts as empty only if nothing was
                        // loaded before the failure.
                        _state.update { current ->
                            current.copy(
                                isLoading = false,
                                errorMessage = networkResult.message,
                                isListEmpty = current.rebornList.isEmpty()
                            )
                        }
                    }
                    else -> {}
                }
                // Runs after every emission except OnLoading, so the guard is held until the
                // request finishes.
                if (networkResult !is NetworkResult.OnLoading) isLoading = false
            }
        }
    }
}
