/*
 * Exposes three LiveData streams fed from PreOwnedRepository: resell attributes, category-specific
 * resell attributes and global settings. Each get method first posts OnLoading, then launches a
 * closure in viewModelScope on Dispatchers.IO. That closure awaits the repository call and posts
 * the result to the same stream, so observers see loading and then the outcome. Launches end when
 * the ViewModel is cleared.
 */
package com.telnedex.beymen.preowned

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.telnedex.beymen.data.OnLoading
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.model.responses.preowned.ResellCategory
import com.telnedex.beymen.repository.PreOwnedRepository
import com.telnedex.beymen.viewmodel.BaseViewModel

class ProductInformationPreOwnedViewModel(
    val repository: PreOwnedRepository
) : BaseViewModel() {
    val resellAttributesLiveData =
        MutableLiveData<StatusModel<BaseResponseModel<List<ResellAtributesResponse>>>>()

    init {
        // instance is created but never stored
        MutableLiveData<Any>()
    }

    val resellCategoryLiveData = MutableLiveData<StatusModel<BaseResponseModel<ResellCategory>>>()
    val globalSettingsLiveData =
        MutableLiveData<StatusModel<BaseResponseModel<GlobalSettingsResponseModel>>>()

    fun getResellAttributes() {
        // postValue hands delivery to the main thread. If the result is posted before OnLoading is
        // dispatched, observers may only receive the result.
        resellAttributesLiveData.postValue(OnLoading)
        // Repeated calls launch separate coroutines, and each one posts its own result when it
        // finishes.
        viewModelScope.launch(Dispatchers.IO, block = ProductInformationPreOwnedViewModelGetResellAttributesClosure(this))
    }

    fun getResellAttributesWithCategory(categoryId: Int) {
        resellCategoryLiveData.postValue(OnLoading)
        // categoryId is captured by the closure and passed unchanged to the repository.
        viewModelScope.launch(Dispatchers.IO, block = ProductInformationPreOwnedViewModelGetResellAttributesWithCategoryClosure(this, categoryId))
    }

    fun getMbGlobalSettings() {
        globalSettingsLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO, block = ProductInformationPreOwnedViewModelGetMbGlobalSettingsClosure(this))
    }
}
