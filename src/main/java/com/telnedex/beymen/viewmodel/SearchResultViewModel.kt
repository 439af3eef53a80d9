/*
 * Loads search and product-list results and ad data for a results screen, and passes ad and A/B
 * events on to the repository and the event manager. One-shot repository calls run on
 * Dispatchers.IO and post into LiveData, so observers get them on the main thread. Flow-based
 * calls are collected in viewModelScope and mapped into LiveData or the shared uiState. Three
 * loaders write the same productListResult, each posting OnLoading and then its result. All
 * coroutines are cancelled when the view model is cleared.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.responses.sfSettings.SameDayDeliveryStatusResponse
import com.telnedex.beymen.repository.SearchResultRepository
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.v2.analytics.EvviNixEventManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.data.repository.AbEvent
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchResultViewModel(val repository: SearchResultRepository): BaseViewModel() {

    /**
     * Only the repository's final result is posted here, with no loading state before it.
     */
    val deepLinkResult= MutableLiveData<StatusModel<BaseResponseModel<DeeplinkResponseModel>>>()
    /**
     * This is shared by getListFromUrl, productListSearchService and productListService, so an
     * observer cannot tell which request a value came from. Overlapping requests post in the order
     * they finish.
     */
    val productListResult = MutableLiveData<StatusModel<BaseResponseModel<ProductListResponse>>>()
    /**
     * Writes go through update with copy, so emissions from another thread keep the fields they
     * did not change.
     */
    private val _mutableUiState = MutableStateFlow(EvvinixUiState())
    val uiState: StateFlow<EvvinixUiState> = _mutableUiState.asStateFlow()
    val fastDeliverySelected = MutableLiveData<Boolean>()
    private val sameDayDeliveryEventLiveData = LiveEvent<StatusModel<BaseResponseModel<SameDayDeliveryStatusResponse>>?>()
    /**
     * This stays null until a success arrives, and becomes null if the success carries no data.
     */
    val sameDayDeliveryActive = MutableLiveData<Boolean?>()

    fun abSendEvent(event: AbEvent?) {
        viewModelScope.launch {
            repository.sendAbEvent(event).collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                    }
                    is NetworkResult.OnSuccess -> {
                    }
                    is NetworkResult.OnError -> {
                    }
                }
            }
        }
    }

    fun getDeepLink(url:String?){
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, where LiveData.setValue
            // throws.
            deepLinkResult.postValue(repository.getDeeplink(url))
        }
    }

    fun getListFromUrl(url:String){
        // postValue keeps only the latest pending value, so a result that arrives before the main
        // thread dispatches may hide this loading state.
        productListResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            productListResult.postValue(repository.getListFromUrl(url))
        }
    }

    fun getSameDayDeliveryStatus() {
        viewModelScope.launch {
            repository.getSameDayDeliveryStatus().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                    }
                    is NetworkResult.OnSuccess -> {
                        // The launch has no dispatcher, so it runs on viewModelScope's main
                        // dispatcher and a direct value assignment is allowed. Loading and error
                        // results leave the previous value.
                        sameDayDeliveryActive.value = result.data?.isActive
                    }
                    is NetworkResult.OnError -> {
                    }
                }
            }
        }
    }
    fun getSearchAds(sessionId: String?, searchKey: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The store id is always "1"
            repository.getSearchAds("1", sessionId, searchKey).collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        // The previous response and error message are kept while loading.
                        _mutableUiState.update { currentState -> currentState.copy(isLoading = true) }
                    }
                    is NetworkResult.OnSuccess -> {
                        // errorMessage is not cleared here, so an earlier error stays in the state
                        // after a later success.
                        _mutableUiState.update { currentState ->
                            currentState.copy(
                                isLoading = false,
                                getSearchAdResponse = result.data
                            )
                        }
                    }
                    is NetworkResult.OnError -> {
                        // The last successful getSearchAdResponse is kept beside the error.
                        _mutableUiState.update { currentState ->
                            currentState.copy(isLoading = false, errorMessage = result.message)
                        }
                    }
                }
            }
        }
    }
    fun productListSearchService(
        searchKey: String?,
        filterOption: HashMap<String, String>?,
        page: Int?,
        customerSessionId: String?,
        isFirstRequest: Boolean?,
        otherQueries: HashMap<String, String>?
    ) {
        productListResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // All six arguments pass to the repository unchanged, and nulls go through as they
            // are.
            productListResult.postValue(repository.productListSearchService(searchKey, filterOption, page, customerSessionId, isFirstRequest, otherQueries))
        }
    }

    fun productListService(
        filters: HashMap<String, String>?,
        setNo: Int?,
        categoryUrl: String?,
        deliveryType: Boolean?,
        basicFilters: HashMap<String, String>?
    ) {
        productListResult.postValue(OnLoading)
        // The closure gets this view model and every argument as its coroutine body, so it runs on
        // IO and is cancelled with viewModelScope.
        viewModelScope.launch(
            Dispatchers.IO,
            block = SearchResultViewModelProductListServiceClosure(this, filters, setNo, categoryUrl, deliveryType, basicFilters)
        )
    }

    /**
     * One manager is created per view model instance and reused for every event.
     */
    private val evviNixEventManager = EvviNixEventManager()

    /**
     * Sends an Evvinix ad event of the product list: type 0 a click, type 1 an impression. Events
     * without an ad id or session id are dropped.
     */
    fun sendEvvinix(event: EvvinixEvent) {
        val adId = event.adId
        val sessionId = event.sessionId
        // An empty id is dropped just like a null one.
        if (adId.isNullOrEmpty() || sessionId.isNullOrEmpty()) return
        // Any eventType other than 0 or 1 matches no branch and sends nothing.
        when (event.eventType) {
            0 -> evviNixEventManager.sendClick(adId, sessionId)
            1 -> evviNixEventManager.sendImpression(adId, sessionId, null)
        }
    }
}
