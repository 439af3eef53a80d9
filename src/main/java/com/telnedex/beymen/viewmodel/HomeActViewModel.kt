/*
 * Runs the home activity's startup calls. Each public method starts a coroutine on the IO
 * dispatcher, asks the repository for one result and posts it to its own LiveData for the activity
 * to observe. getDRMId and getUserProperties post OnLoading first so observers can show progress,
 * while forceUpdate and getCustomerPermission post only the final result. getSfSettings publishes
 * nothing and instead stores a successful response in the application's client preferences. The
 * calls share no state and may run in any order.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CustomerPermissionResponseModel
import com.telnedex.beymen.model.responses.ForceUpdateResponse
import com.telnedex.beymen.model.responses.sfSettings.SfSettingsResponse
import com.telnedex.beymen.repository.HomeActRepository
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActViewModel(private val homeActRepository: HomeActRepository) : BaseViewModel() {
    private val blockedSubscribers = MutableLiveData<Any>()
    val forceUpdateResult = MutableLiveData<StatusModel<ForceUpdateResponse>>()
    val userPropertiesResult = MutableLiveData<StatusModel<BaseResponseModel<GetAllUserInfoModel>>>()
    val drmIdResult = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()
    val customerPermissionResult = MutableLiveData<StatusModel<BaseResponseModelV2<CustomerPermissionResponseModel>>>()

    fun forceUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue rather than setValue is needed because this coroutine runs on an IO
            // thread.
            forceUpdateResult.postValue(homeActRepository.forceUpdate())
        }
    }

    fun getCustomerPermission() {
        viewModelScope.launch(Dispatchers.IO) {
            customerPermissionResult.postValue(homeActRepository.getCustomerPermission())
        }
    }

    fun getDRMId() {
        // OnLoading is posted from the caller's thread before the request starts. postValue keeps
        // only the latest pending value, so a fast reply can replace OnLoading before observers
        // ever see it.
        drmIdResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            drmIdResult.postValue(homeActRepository.getDRMId())
        }
    }

    fun getSfSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = homeActRepository.getSfSettings(1)) {
                is NetworkResult.OnSuccess -> BeymenApplication.clientPreferences.putObject("sfSettingsResponse", result.data as SfSettingsResponse?)
                is NetworkResult.OnError -> {
                }
                is NetworkResult.OnLoading -> {
                }
            }
        }
    }

    fun getUserProperties() {
        userPropertiesResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            userPropertiesResult.postValue(homeActRepository.getUserProperty())
        }
    }
}
