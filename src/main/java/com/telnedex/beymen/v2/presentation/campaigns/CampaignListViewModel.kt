/*
 * Keeps the campaign screen's state in one StateFlow and fills it from two repository flows: paged
 * campaigns and customer coupons. Construction starts both requests. Each later loadNextCampaigns
 * call asks for the next page, using the index and page size stored by the previous success. Every
 * NetworkResult event is folded into the state through update, so loading, success and error all
 * rewrite the same snapshot that observers read through uiState.
 */
package com.telnedex.beymen.v2.presentation.campaigns

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.v2.data.repository.CampaignListRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CampaignListViewModel @Inject constructor(private val repository: CampaignListRepositoryImpl) :
    ViewModel() {
    /**
     * Internal so code in the same module can write the state. It must stay declared above the
     * init block: Kotlin runs initializers in order, and init reads it.
     */
    internal val mutableUiState = MutableStateFlow(CampaignsUiState())
    /**
     * Read-only view handed to observers, who see every replacement made through mutableUiState.
     */
    val uiState = mutableUiState.asStateFlow()

    internal fun loadNextCampaigns() {
        // Offset of the page to load; nothing is requested while the index is unknown
        val pageToLoad = with(mutableUiState.value) {
            // For example, index 2 and pageSize 20 give offset 40. The starting state gives 0 * 0
            // = 0, so the first call asks for offset 0.
            index?.let { it * pageSize }
        }
        viewModelScope.launch {
            val isRefreshing = false
            // The null check sits inside the launched coroutine, so a coroutine still starts but
            // ends at once without calling the repository.
            repository.getCampaigns(pageToLoad ?: return@launch).collectLatest {
                when (it) {
                    is NetworkResult.OnSuccess -> {
                        val data = it.data
                        var dataList: List<CampaignsItemDataModel> = emptyList()
                        // Read when the result arrives rather than at launch, so campaigns stored
                        // in the meantime are kept.
                        val oldData = mutableUiState.value.campaigns
                        if (isRefreshing) {
                            data?.campaignsList?.let { items ->
                                dataList = items
                            }
                        } else {
                            data?.campaignsList?.let { campaigns ->
                                dataList = campaigns
                            }
                            // The new page is placed after the campaigns already held; a null
                            // page list keeps only the old ones.
                            dataList = oldData + dataList
                        }
                        // Index and page size from this response become the cursor for the next
                        // call. A missing Index stops further paging, and a missing PageSize makes
                        // the next offset 0.
                        mutableUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isRefreshing = false,
                                campaigns = dataList,
                                index = data?.Index,
                                pageSize = data?.PageSize ?: 0,
                                totalCount = data?.Total,
                                errorMessage = null
                            )
                        }
                    }
                    is NetworkResult.OnLoading -> {
                        // Campaigns and paging fields are left as they are, so the current list
                        // stays visible while a page loads.
                        mutableUiState.update { state ->
                            state.copy(
                                isLoading = !isRefreshing,
                                isRefreshing = isRefreshing,
                                errorMessage = null
                            )
                        }
                    }
                    is NetworkResult.OnError -> {
                        // Index and pageSize are untouched, so the next loadNextCampaigns call
                        // retries the same offset, and the campaigns already shown stay.
                        mutableUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isRefreshing = false,
                                errorMessage = "Kampanya bulunamadı"
                            )
                        }
                    }
                }
            }
        }
    }

    init {
        // Starts before the coupon request. Both coroutines write the same state, and update
        // applies each change atomically, so neither overwrites the other's fields.
        loadNextCampaigns()
        viewModelScope.launch {
            val isRefreshing = false
            repository.getCustomerCoupons(1).collectLatest {
                when (it) {
                    is NetworkResult.OnSuccess -> {
                        val data = it.data
                        // isLoading is one flag for both requests, so this success clears it even
                        // while the campaign page is still loading.
                        mutableUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isRefreshing = false,
                                customerCoupons = data?.customerCoupons ?: emptyList(),
                                errorMessage = null
                            )
                        }
                    }
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update { state ->
                            state.copy(
                                isLoading = !isRefreshing,
                                isRefreshing = isRefreshing,
                                errorMessage = null
                            )
                        }
                    }
                    is NetworkResult.OnError -> {
                        // Uses the message carried by the result, which may be null; coupons
                        // already stored stay.
                        mutableUiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isRefreshing = false,
                                errorMessage = it.message
                            )
                        }
                    }
                }
            }
        }
    }

}
