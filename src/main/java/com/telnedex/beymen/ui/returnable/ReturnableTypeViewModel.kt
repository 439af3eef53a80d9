/*
 * Holds the observable state for the returnable-type screen and has no logic of its own: the
 * cargo-company and deeplink closures post repository results into the two status holders, while
 * the boolean events and the unwrapped cargo response are set elsewhere.
 */
package com.telnedex.beymen.ui.returnable

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoCompaniesResponse
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.viewmodel.BaseViewModel

class ReturnableTypeViewModel(val returnableTypeRepository: ReturnableTypeRepository) :
    BaseViewModel() {
    val loadingEvent = LiveEvent<Boolean>()
    val errorEvent = LiveEvent<Boolean>()
    val navigationEvent = LiveEvent<Boolean>()

    val serviceError = LiveEvent<Any>()

    /**
     * Receives whatever safeApiCall returned, so observers get a status for both success and
     * failure.
     */
    val availableCargoCompaniesStatus =
        MutableLiveData<StatusModel<BaseResponseModel<AvailableCargoCompaniesResponse>>>()
    val availableCargoCompanies = MutableLiveData<AvailableCargoCompaniesResponse?>()
    val deeplinkStatus =
        MutableLiveData<StatusModel<BaseResponseModel<DeeplinkResponseModel>>>()
}
