/*
 * Runs search-related repository calls off the main thread and exposes each outcome through its
 * own LiveData of StatusModel-wrapped responses. The quick-search, menu-type and product-list
 * methods first post OnLoading, then launch on Dispatchers.IO in viewModelScope, await the
 * SearchRepository call and post its result. The two search-log methods skip the loading post.
 * Calls share no state beyond their LiveData, so overlapping calls on one LiveData post results in
 * whatever order the repository calls finish.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.QuickSearchResponse
import com.telnedex.beymen.model.responses.SearchByMenuTypeIdResponse
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem
import com.telnedex.beymen.repository.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(val searchRepository: SearchRepository) : BaseViewModel() {

    // created but never kept
    init {
        MutableLiveData<Any>()
    }

    /**
     * These two receive the repository result directly, with no OnLoading step before it.
     */
    val deleteSearchLogStatus = MutableLiveData<StatusModel<BaseResponseModel<Boolean>>>()
    val addSearchLogStatus = MutableLiveData<StatusModel<BaseResponseModel<Boolean>>>()

val searchSuggestions = MutableLiveData<StatusModel<BaseResponseModel<MutableList<SearchSuggestionItem>>>>()

    // created but never kept
    init {
        MutableLiveData<Any>()
    }

    val quickSearchResult = MutableLiveData<StatusModel<BaseResponseModel<QuickSearchResponse>>>()

    val menuTypeSearchResults = MutableLiveData<StatusModel<BaseResponseModel<List<SearchByMenuTypeIdResponse>>>>()


    val productListSearchResult = MutableLiveData<StatusModel<BaseResponseModel<ProductListResponse>>>()




    fun addSearchLog(addSearchLogReq : SearchSuggestionItem) {
        viewModelScope.launch(Dispatchers.IO) {
            addSearchLogStatus.postValue(searchRepository.addSearchLog(addSearchLogReq))
        }
    }


    fun deleteSearchLog() {
        viewModelScope.launch(Dispatchers.IO) {
            deleteSearchLogStatus.postValue(searchRepository.deleteSearchLog())
        }
    }


    /**
     * Uses the repository's productQuickSearch with the menu type id in place of a query string
     * and the same fixed second argument 1. Results go to menuTypeSearchResults, not
     * quickSearchResult.
     */
    fun getQuickSearchByMenuTypeId(searchMenuTypeId: Int?) {
        menuTypeSearchResults.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val result = searchRepository.productQuickSearch(searchMenuTypeId, 1)
            menuTypeSearchResults.postValue(result)
        }
    }


    // page and isFirstRequest are forwarded; when null the first page is requested
    fun productListSearchService(searchKey: String?, filterOption: HashMap<String, String>?
                          , page: Int? = 1
                          , customerSessionId: String?
                          , isFirstRequest: Boolean? = true
                          , otherQueries: HashMap<String, String>?
    ) {
        // Posted before the launch so observers enter a loading state. Because postValue keeps
        // only the latest pending value, a very fast result can replace OnLoading before observers
        // see it.
        productListSearchResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // Page and first-request flag fall back to 1 and true when the caller passes null.
            val result = searchRepository.productListSearchService(searchKey,filterOption,page ?: 1,customerSessionId,isFirstRequest ?: true,otherQueries)
            productListSearchResult.postValue(result)
        }
    }


    fun productQuickSearch(query: String) {
        quickSearchResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val result = searchRepository.productQuickSearch(query,1)
            quickSearchResult.postValue(result)
        }
    }





}
