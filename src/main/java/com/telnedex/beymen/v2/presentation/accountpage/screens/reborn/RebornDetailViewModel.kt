/*
 * Starts the detail load and the agreement load as coroutines in the view model's scope. Both
 * write into one shared state flow that observers read.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.RebornRepository
import com.telnedex.beymen.v2.data.repository.RebornRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RebornDetailViewModel @Inject constructor(
    repository: RebornRepositoryImpl
):ViewModel() {
    /**
     * Typed as the interface but only ever assigned from the Impl parameter, so the closures'
     * casts back to RebornRepositoryImpl always succeed.
     */
    val repository: RebornRepository = repository
    val _state: MutableStateFlow<RebornDetailUiModel> = MutableStateFlow(RebornDetailUiModel())
    val uiState: StateFlow<RebornDetailUiModel> = _state

    /**
     * Each call launches a new collection without cancelling earlier ones, so repeated calls run
     * concurrently on the same state.
     */
    fun getRebornDetail(applicationId: Int) {
        viewModelScope.launch(block = RebornDetailViewModelGetRebornDetailClosure(this, applicationId))
    }

    fun getAgreementData(applicationId: Int) {
        viewModelScope.launch(block = RebornDetailViewModelGetAgreementDataClosure(this, applicationId))
    }
}
