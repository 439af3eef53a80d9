/*
 * Runs product-list requests on the IO dispatcher, either a keyword search or a filter-only
 * listing, and publishes both through the single productListState LiveData. Each call posts
 * OnLoading, then the repository's status result. Both methods share one LiveData, so observers
 * cannot tell which request a value came from. With overlapping calls, whichever finishes last
 * wins.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.repository.FilterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterViewModel(val repository: FilterRepository) : BaseViewModel() {

    val productListState =
        MutableLiveData<StatusModel<BaseResponseModel<ProductListResponse>>>()

    // The request always asks for the first page; the page argument is not used.
    fun productListSearchService(
        searchKey: String?,
        filterOption: HashMap<String, String>? = HashMap(),
        page: Int? = 1,
        customerSessionId: String? = "",
        isFirstRequest: Boolean? = false,
        otherQueries: HashMap<String, String>? = HashMap()
    ) {
        productListState.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // Nullable arguments such as searchKey or filterOption go to the repository unchanged.
            // The defaults send an empty filter map, an empty session ID and isFirstRequest false.
            productListState.postValue(
                repository.searchProductList(
                    searchKey,
                    filterOption,
                    1,
                    customerSessionId,
                    isFirstRequest,
                    otherQueries
                )
            )
        }
    }

    // The request always asks for the first page; the page argument is not used.
    fun productListService(
        filterOption: HashMap<String, String>? = HashMap(),
        page: Int? = 1,
        customerSessionId: String? = "",
        isFirstRequest: Boolean? = false,
        otherQueries: HashMap<String, String>? = HashMap()
    ) {
        productListState.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as the search call, but without a search key.
            productListState.postValue(
                repository.getProductList(
                    filterOption,
                    1,
                    customerSessionId,
                    isFirstRequest,
                    otherQueries
                )
            )
        }
    }
}
