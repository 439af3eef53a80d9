/*
 * Keeps the return-success screen's state in a public mutable flow that outside code, such as the
 * deep-link closure, writes to, while uiState gives observers a read-only view of the same values.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepository
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReturnRequestSuccessViewModel @Inject constructor(
    easyReturnsRepository: EasyReturnsRepositoryImpl,
) : ViewModel() {

    /**
     * Typed as the interface, so callers needing methods of the implementation cast it back.
     */
    val easyReturnsRepository: EasyReturnsRepository = easyReturnsRepository

    val mutableUiState: MutableStateFlow<ReturnRequestSuccessUiState> =
        MutableStateFlow(ReturnRequestSuccessUiState())

    val uiState: StateFlow<ReturnRequestSuccessUiState> = mutableUiState.asStateFlow()

}
