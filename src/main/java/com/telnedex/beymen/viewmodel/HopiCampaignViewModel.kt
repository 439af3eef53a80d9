/*
 * Drives two Hopi campaign requests. postHopi sends a token and publishes the Hopi reply in
 * hopiResult. updateHopi sends the update model with its ID, amount and coupon and publishes the
 * outcome in hopiUpdateResult. Each method posts OnLoading, then runs the repository call on the
 * IO dispatcher and posts its status.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.HopiUpdateModel
import com.telnedex.beymen.model.HopiUpdateResult
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.HopiResponseModel
import com.telnedex.beymen.repository.HopiCampaignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HopiCampaignViewModel(
    private val hopiCampaignRepository: HopiCampaignRepository
) : BaseViewModel() {

    val hopiResult = MutableLiveData<StatusModel<BaseResponseModel<HopiResponseModel>>>()
    val hopiUpdateResult =
        MutableLiveData<StatusModel<BaseResponseModel<HopiUpdateResult>>>()

    fun postHopi(token: String) {
        hopiResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            hopiResult.postValue(hopiCampaignRepository.postHopi(token))
        }
    }

    /**
     * All four arguments go to the repository as given. No value is checked or parsed here, so
     * amount stays a string.
     */
    fun updateHopi(
        hopiUpdateModel: HopiUpdateModel,
        hopiID: String,
        amount: String,
        hopiCoupon: String
    ) {
        hopiUpdateResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            hopiUpdateResult.postValue(
                hopiCampaignRepository.updateHopi(hopiUpdateModel, hopiID, amount, hopiCoupon)
            )
        }
    }


}
