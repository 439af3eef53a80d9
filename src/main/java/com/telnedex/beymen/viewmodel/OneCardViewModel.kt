/*
 * Backs the one-card screens with two request flows, card details and sending an email. Each flow
 * posts a loading state to its own LiveData. It then runs the repository call on the IO dispatcher
 * within viewModelScope and posts the returned StatusModel to the same LiveData. The two flows
 * share no state and may run at once.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OneCardDetailsResponse
import com.telnedex.beymen.repository.OneCardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OneCardViewModel(private val oneCardRepository: OneCardRepository) : BaseViewModel() {

    private val oneCardDetailLiveData = MutableLiveData<BaseResponseModel<OneCardDetailsResponse>>()
    private val oneCardMonthlyPointReceivedDateLiveData = MutableLiveData<BaseResponseModel<OneCardDetailsResponse>>()
    private val oneCardProfileDetailsLiveData = MutableLiveData<BaseResponseModel<OneCardDetailsResponse>>()
    private val oneCardTempReceivedDateLiveData = MutableLiveData<BaseResponseModel<OneCardDetailsResponse>>()

    /**
     * Each status LiveData is written only by its own method below. Observers of one never see the
     * other flow's results.
     */
    val oneCardDetailStatus = MutableLiveData<StatusModel<BaseResponseModel<OneCardDetailsResponse>>>()
    val sendEmailStatus = MutableLiveData<StatusModel<BaseResponseModel<OneCardDetailsResponse>>>()

    fun getOneCardDetailInfo() {
        oneCardDetailStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            oneCardDetailStatus.postValue(oneCardRepository.getOneCardPointInfoDetails())
        }
    }

    /**
     * The call takes no arguments. The repository alone decides what is sent. The repository's
     * StatusModel is posted to sendEmailStatus.
     */
    fun sendEmail() {
        sendEmailStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            sendEmailStatus.postValue(oneCardRepository.sendEmail())
        }
    }

}
