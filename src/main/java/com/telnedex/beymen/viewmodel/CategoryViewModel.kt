/*
 * Exposes one LiveData for the category load. fetchCategories marks it as loading, then calls the
 * repository on the IO dispatcher inside viewModelScope, so the request stops when the view model
 * is cleared.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CategoryListResponseModel
import com.telnedex.beymen.repository.CategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the category menu for the category screen.
 */
class CategoryViewModel(val categoryRepository: CategoryRepository) : BaseViewModel() {

    val categoryStatus = MutableLiveData<StatusModel<BaseResponseModel<CategoryListResponseModel>>>()

    fun fetchCategories() {
        // Queued before the launch so that the loading state is posted ahead of the result.
        categoryStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            categoryStatus.postValue(categoryRepository.getCategories())
        }
    }
}
