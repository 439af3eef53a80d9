package com.telnedex.beymen.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.viewmodel.VerificationBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The verification calls come from the shared base view model, which gets this repository.
 */
class ProfileViewModel(val repository: ProfileRepository): VerificationBaseViewModel(repository) {

    /** The menu entry tapped in the layout; the fragment routes each key to its screen. */
    val navigationTarget = MutableLiveData<String>()
    /** The signed-in user whose name and e-mail the layout shows. */
    val user = MutableLiveData<UserModel>()
    val getCards = MutableLiveData<StatusModel<BaseResponseModel<OneCardCheckResponse>>>()
    val userInfo = MutableLiveData<StatusModel<BaseResponseModel<GetAllUserInfoModel>>>()
    val logoutResult = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()

    fun checkOneCard() {
        getCards.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            getCards.postValue(repository.checkOneCard())
        }
    }

    fun getUserInfo() {
        userInfo.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            userInfo.postValue(repository.getAllUserInfo())
        }
    }

    fun logout() {
        logoutResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            logoutResult.postValue(repository.logout())
        }
    }

    fun updateUserInfo(userModel: UserModel?) {
        user.postValue(userModel)
    }

    /** Shows the user as stored now, e.g. after returning from the account update screen. */
    fun updateUserState() {
        user.postValue(BeymenApplication.getClientPreferences().getUser())
    }
}
