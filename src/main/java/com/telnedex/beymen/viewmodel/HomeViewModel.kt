/*
 * Each fetch method launches one repository call on the IO dispatcher and posts the returned
 * status to the matching LiveData, so the fragment only observes and never waits. The category
 * list and the home page emit OnLoading first, while the user property, settings and gender update
 * emit only the final status. The calls share no state, so they can run in any order or repeat,
 * and the latest posted value wins.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UpdateGenderModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CategoryListResponseModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.model.responses.homePage.HomePageResponseModel
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse
import com.telnedex.beymen.repository.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The legacy home screen's view model: loads the home page items and the settings, and saves the
 * gender that the signed-in user picks.
 */
class HomeViewModel(private val repository: HomeRepository) : BaseViewModel() {

    val homePageLiveData = MutableLiveData<StatusModel<BaseResponseModel<List<HomePageResponseModel>>>>()
    val settingsLiveData = MutableLiveData<StatusModel<BaseResponseModel<SettingsResponse>>>()
    val updateGenderLiveData = MutableLiveData<StatusModel<BaseResponseModel<Any?>>>()

    /** The category list and the user's properties the legacy fragment.HomeFragment observes. */
    val categoryListStatus = MutableLiveData<StatusModel<BaseResponseModel<CategoryListResponseModel>>>()
    /**
     * This LiveData receives no OnLoading, so observers get nothing until the repository answers.
     */
    val userPropertyStatus = MutableLiveData<StatusModel<BaseResponseModel<GetAllUserInfoModel>>>()

    fun fetchCategoryList() {
        categoryListStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            categoryListStatus.postValue(repository.getCategories())
        }
    }

    fun fetchUserProperty() {
        viewModelScope.launch(Dispatchers.IO) {
            userPropertyStatus.postValue(repository.getUserProperty())
        }
    }

    fun fetchHomePage() {
        // Posting OnLoading before the launch lets the screen show progress. A quick reply may
        // replace it, since postValue keeps only the latest pending value.
        homePageLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            homePageLiveData.postValue(repository.getHomePage())
        }
    }

    fun fetchSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            settingsLiveData.postValue(repository.getSettings())
        }
    }

    /**
     * The model is sent unchanged, and the posted response carries an untyped Any? payload.
     */
    fun updateGender(model: UpdateGenderModel) {
        viewModelScope.launch(Dispatchers.IO) {
            updateGenderLiveData.postValue(repository.updateGender(model))
        }
    }
}
