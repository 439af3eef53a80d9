/*
 * Holds the pre-owned confirmation screen's state as three LiveData streams, each fed by a
 * repository call on the IO dispatcher. Every request first posts OnLoading and then posts the
 * repository's status model as returned. The agreement text is requested once, at construction;
 * the consignor agreement and the resell demand are requested only when their methods are called.
 */
package com.telnedex.beymen.preowned

import okhttp3.RequestBody
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.preowned.PreOwnedAgreementModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.preowned.ResellDemandModel
import com.telnedex.beymen.profile.ProfileRepository
import com.telnedex.beymen.repository.PreOwnedRepository
import com.telnedex.beymen.viewmodel.VerificationBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmationPreOwnedViewModel(
    val preOwnedRepository: PreOwnedRepository,
    profileRepository: ProfileRepository
) : VerificationBaseViewModel(profileRepository) {

    val resellDemandStatus      = MutableLiveData<StatusModel<BaseResponseModel<ResellDemandModel>>>()
    val consignorAgreementStatus = MutableLiveData<StatusModel<BaseResponseModel<JsonElement>>>()
    val agreementStringStatus   = MutableLiveData<StatusModel<BaseResponseModel<String>>>()

    init {
        // Both values are posted from off the main thread; if the response is posted before
        // OnLoading is dispatched, observers see only the response.
        agreementStringStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            val response = preOwnedRepository.getResellAgreement()
            agreementStringStatus.postValue(response)
        }
    }

    fun getConsignorAgreement(agreementModel: PreOwnedAgreementModel) {
        consignorAgreementStatus.postValue(OnLoading)
        // The block posts to consignorAgreementStatus; calling again before it finishes starts a
        // second request, and whichever ends last sets the final value.
        viewModelScope.launch(Dispatchers.IO, block = ConfirmationPreOwnedViewModelGetConsignorAgreementClosure(this, agreementModel))
    }

    fun createResellDemand(requestBody: RequestBody) {
        resellDemandStatus.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO, block = ConfirmationPreOwnedViewModelGetCreateResellDemandClosure(this, requestBody))
    }

    /**
     * Both contacts verified hides the verification box; otherwise the response asks for the
     * missing one, as in the one-card flow.
     */
    fun handleVerificationResponse(response: UserCheckCustomerVerificationResponse?) {
        // A null response posts nothing, so neither event fires.
        if (response == null) return
        if (response.IsEmailVerified && response.IsPhoneVerified) {
            verificationFlagEvent.postValue(true)
        } else {
            userVerificationResultEvent.postValue(response)
        }
    }
}
