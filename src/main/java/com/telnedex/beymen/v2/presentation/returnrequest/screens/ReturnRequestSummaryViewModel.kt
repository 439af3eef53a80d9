package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepository
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the return summary screen state; the closure classes write into mutableUiState and the
 * screen reads uiState.
 */
@HiltViewModel
class ReturnRequestSummaryViewModel @Inject constructor(
    repository: EasyReturnsRepositoryImpl
) : ViewModel() {

    val repository: EasyReturnsRepository = repository

    /**
     * Public because the closures update it directly; uiState is the read-only view of the same
     * flow.
     */
    val mutableUiState = MutableStateFlow(ReturnRequestSummaryUiState())
    val uiState: StateFlow<ReturnRequestSummaryUiState> = mutableUiState.asStateFlow()

    /**
     * Returns the first entry whose orderItemId matches, or null when returnData is empty or has
     * no match.
     */
    fun findReturnItem(
        orderItemId: Int,
        returnData: ArrayList<CancelReturnItem>
    ): CancelReturnItem? {
        returnData.forEach {
            if (orderItemId == it.orderItemId) {
                return it
            }
        }
        return null
    }
}
