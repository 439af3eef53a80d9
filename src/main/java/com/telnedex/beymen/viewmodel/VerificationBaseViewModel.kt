/*
 * Gives verification view models a shared check that sends either a guest request or a signed-in
 * request, depending on whether the stored client preferences hold a user. Results arrive on two
 * separate status LiveData, one for each kind of request. Each is first set to OnLoading and then
 * to the repository's StatusModel. A call touches only one of them, so observers need to watch
 * both.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.GuestUserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.repository.BaseRepository
import com.telnedex.beymen.utils.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class VerificationBaseViewModel(repository: BaseRepository): ViewModel(){

    /**
     * Kept private as BaseRepository, so subclasses keep their own repository under the same name.
     */
    private val repository: BaseRepository = repository

    val userVerificationEvent = LiveEvent<UserCheckCustomerVerificationResponse>()
    val userVerificationResultEvent = LiveEvent<UserCheckCustomerVerificationResponse>()
    val verificationFlagEvent = LiveEvent<Boolean>()
    val userVerificationStatus = MutableLiveData<StatusModel<BaseResponseModel<UserCheckCustomerVerificationResponse>>>()
    val guestVerificationStatus = MutableLiveData<StatusModel<BaseResponseModel<GuestUserCheckCustomerVerificationResponse>>>()

    /**
     * Example: when getUser() returns null, guestVerificationStatus gets OnLoading and then the
     * guest result, while userVerificationStatus keeps its earlier value. The choice is made on
     * each call, so a later sign-in moves the next call to the user path.
     */
    fun getCheckCustomerVerification() {
        // Without this value the check is made as a guest
        if (BeymenApplication.getClientPreferences().getUser() == null) {
            guestVerificationStatus.postValue(OnLoading)
            viewModelScope.launch(Dispatchers.IO) {
                guestVerificationStatus.postValue(
                    repository.getCheckGuestCustomerVerification()
                )
            }
        } else {
            userVerificationStatus.postValue(OnLoading)
            viewModelScope.launch(Dispatchers.IO) {
                userVerificationStatus.postValue(
                    repository.getCheckCustomerVerification()
                )
            }
        }
    }
}
