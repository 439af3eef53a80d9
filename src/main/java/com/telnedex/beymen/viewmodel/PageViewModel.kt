package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.repository.PageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The legacy PageFragment's state: the home page content, a category page's content and a
 * resolved deeplink, each as a StatusModel.
 */
class PageViewModel(private val repository: PageRepository) : BaseViewModel() {

    val homeContentStatus = MutableLiveData<StatusModel<Any?>>()
    val pageContentStatus = MutableLiveData<StatusModel<Any?>>()
    val deeplinkStatus = MutableLiveData<StatusModel<Any?>>()

    fun loadHomePage() {
        homeContentStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            homeContentStatus.postValue(repository.getHomeContent())
        }
    }
}
