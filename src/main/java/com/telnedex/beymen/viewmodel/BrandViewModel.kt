/*
 * Fetches a brand list from a caller-supplied URL on the IO dispatcher and reports it through
 * brandsLiveData. That LiveData first receives OnLoading and then the repository's status-wrapped
 * result.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.BrandResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.BrandRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the brand index of a category for BrandFragment.
 */
class BrandViewModel(private val repository: BrandRepository) : BaseViewModel() {

    val brandsLiveData = MutableLiveData<StatusModel<BaseResponseModel<List<BrandResponseModel>>>>()

    fun fetchBrands(url: String) {
        brandsLiveData.postValue(OnLoading)
        // The work runs in viewModelScope, so the request is cancelled along with the ViewModel
        // when it is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            brandsLiveData.postValue(repository.getBrands(url))
        }
    }
}
