/*
 * Backs sign-up with three remote calls: agreements of a given type, the guest's last order info,
 * and customer validation for registration. Each load method posts OnLoading, then runs the
 * repository call on the IO dispatcher in viewModelScope and posts the StatusModel it returns.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.GuestInfo
import com.telnedex.beymen.model.RegisterRequestMain
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CustomerValidateResponse
import com.telnedex.beymen.repository.SignUpRepository
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.AgreementDtoResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpViewModel(private val repository: SignUpRepository) : BaseViewModel() {

    val registerResult = MutableLiveData<StatusModel<BaseResponseModel<CustomerValidateResponse>>>()
    val guestLastOrder = MutableLiveData<StatusModel<BaseResponseModel<GuestInfo>>>()

    val agreements = MutableLiveData<StatusModel<BaseResponseModelV2<AgreementDtoResponseModel>>>()


    fun loadAgreementsByType(type: String) {
        // postValue hands values to the main thread asynchronously and keeps only the latest
        // pending one, so a very fast repository reply can replace OnLoading before observers see
        // it.
        agreements.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            agreements.postValue(repository.getAgreementsByType(type, 1))
        }
    }

    fun loadGuestLastOrderInfo() {
        guestLastOrder.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            guestLastOrder.postValue(repository.guestLastOrderInfo())
        }
    }

    /**
     * Each call starts its own coroutine, so overlapping calls post their results in completion
     * order, not call order.
     */
    fun registerUser(model: RegisterRequestMain) {
        registerResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            registerResult.postValue(repository.validateCustomerInfo(model))
        }
    }
}
