/*
 * Fetches installment options for a price and installment count from the repository, and folds
 * each network result into one immutable UI state that is exposed as a StateFlow. Building the
 * ViewModel also logs a page view. Each getInstallmentOptions call collects the repository flow in
 * viewModelScope.
 */
package com.telnedex.beymen.v2.presentation.installmentOption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.v2.data.repository.InstallmentOptionRepository
import com.telnedex.beymen.v2.data.repository.InstallmentOptionRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class InstallmentOptionViewModel @Inject constructor(
    repositoryImpl: InstallmentOptionRepositoryImpl
) : ViewModel() {
    private val repository: InstallmentOptionRepository

    /**
     * Only this class writes the state; uiState gives observers a read-only view that starts from
     * the InstallmentOptionUiState defaults.
     */
    private val mutableUiState = MutableStateFlow(InstallmentOptionUiState())
    val uiState: StateFlow<InstallmentOptionUiState> = mutableUiState.asStateFlow()

    init {
        this.repository = repositoryImpl

        // Logged once per instance, with the current user, the user property and pageViewSource as
        // the previous screen.
        BeymenApplication.analyticsV2.trackPageView(FireBasePageViewModel("/deliveryrefund"
			, BeymenApplication.getClientPreferences().getUser()
			, BeymenApplication.getClientPreferences().getUserProperty()
			, previousScreen = BeymenApplication.pageViewSource
			))

    }


    fun getInstallmentOptions(
        price: Double, installmentCount: Int, installmentWarningText: String?
    ) {
        viewModelScope.launch {
            // Loading only raises isLoading, so earlier data stays visible. An error keeps the
            // earlier data and warning text, and sets errorMessage.
            repository.getInstallmentOptions(price, installmentCount).collect { networkResult ->
                when (networkResult) {
                    is NetworkResult.OnLoading -> mutableUiState.update { screenModel ->
                        screenModel.copy(
                            isLoading = true
                        )
                    }

                    is NetworkResult.OnSuccess -> mutableUiState.update { screenModel ->
                        val list = networkResult.data
                        // A null list and an empty list are handled alike: both show the empty
                        // view.
                        val listIsEmpty = list.isNullOrEmpty()

                        screenModel.copy(
							installmentWarningText = if (listIsEmpty)
							{
								// The caller's warning shows only with the empty view. For
								// example, an empty list with the text "x" sets
								// installmentWarningText to "x", while a non-empty list clears it
								// to null.
								installmentWarningText
							}
                            else
                            {
                                null
                            },
                            isShowEmptyView = listIsEmpty,
                            data = networkResult.data,
                            isLoading = false,
                            errorMessage = null
                        )
                    }

                    is NetworkResult.OnError -> mutableUiState.update { screenModel ->
                        screenModel.copy(
                            errorMessage = networkResult.message,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }
}
