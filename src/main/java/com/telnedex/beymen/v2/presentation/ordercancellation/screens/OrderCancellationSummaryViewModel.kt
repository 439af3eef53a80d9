/*
 * Keeps the summary screen's UI state in a mutable flow that the closure classes update, and
 * exposes it read-only to observers; the closures reach the repository through the public
 * property.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class OrderCancellationSummaryViewModel @Inject constructor(
    val repository: EasyReturnsRepositoryImpl
) : ViewModel() {

    /**
     * Left public so the closures can call update on it, which applies each change as an atomic
     * compare-and-set.
     */
    val _uiState = MutableStateFlow(OrderCancellationSummaryUiState())
    val uiState: StateFlow<OrderCancellationSummaryUiState> = _uiState.asStateFlow()

}
