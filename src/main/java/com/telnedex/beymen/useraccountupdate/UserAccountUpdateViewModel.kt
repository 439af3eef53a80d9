/*
 * Holds the state of the account update screen: the loaded profile, the result of an update call,
 * validation flags, click events and MasterPass dialog data, kept as LiveData or plain fields.
 * Creating it starts a profile fetch on the IO dispatcher, and fetchUserInfo posts the reply to
 * userInfoStatus. updateUserInfoService stores the request in pendingUpdateRequest, posts
 * OnLoading and then posts the repository's reply to updateUserInfoStatus.
 */
package com.telnedex.beymen.useraccountupdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.UIHelper.DialogPinMasterPass
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.model.SignUpErrorModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.viewmodel.VerificationBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAccountUpdateViewModel(val repository: UserAccountUpdateRepository) : VerificationBaseViewModel(repository) {

    val userInfoStatus = MutableLiveData<StatusModel<BaseResponseModel<GetAllUserInfoModel>>>()
    val updateUserInfoStatus = MutableLiveData<StatusModel<BaseResponseModel<MutableList<SignUpErrorModel>>>>()
    val userModel = MutableLiveData<UserModel>()

    val isEmailValid = MutableLiveData<Boolean>()
    val isPhoneValid = MutableLiveData<Boolean>()

    val errorMessages = MutableLiveData<Map<Boolean, String>>()

    /**
     * Starts as false, so observers get a value before any load begins.
     */
    val isLoading = MutableLiveData(false)
    val phoneNumberMissing = MutableLiveData<Boolean>()
    // Set by the layout's back and update buttons
    val backClicked = MutableLiveData<Boolean>()
    val updateClicked = MutableLiveData<Boolean>()
    val accountUpdateStatus = MutableLiveData<Boolean>()
    /**
     * Kotlin runs initializers and init blocks in declaration order, so the properties below are
     * not yet set when the fetch starts. This is fine because fetchUserInfo only uses repository
     * and userInfoStatus.
     */
    init {
        getUserInformation()
    }

    var isPendingVerification = false
    var currentEmail: String? = null
    var currentPhone: String? = null

    var masterPassDialog: DialogPinMasterPass? = null
    var dialogMessageType: MasterPassManager.DialogMessageType? = null
    var pendingUpdateRequest: RequestUpdateUserModel? = null
    var message = ""
    // Filled by the MasterPass status check after the profile loads
    var hasMasterPassAccount = false
    var masterPassToken: String? = null
    var masterPassReferenceNo: String? = null

    fun getUserInformation() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserInfo()
        }
    }

    /**
     * Both updates go through postValue because the reply arrives off the main thread. If the
     * reply is posted before OnLoading is delivered, LiveData keeps only the newer value, and
     * observers may never see OnLoading.
     */
    fun updateUserInfoService(updateUserModel: RequestUpdateUserModel) {
        pendingUpdateRequest = updateUserModel
        updateUserInfoStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.updateUserInfoService(updateUserModel)
            updateUserInfoStatus.postValue(response)
        }
    }

}
