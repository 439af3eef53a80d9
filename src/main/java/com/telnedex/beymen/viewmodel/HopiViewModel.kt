/*
 * Sends a Hopi token through the repository on the IO dispatcher and posts OnLoading, then the
 * reply, to hopiResult.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.HopiUpdateResult
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.HopiResponseModel
import com.telnedex.beymen.repository.HopiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HopiViewModel(
    private val hopiRepository: HopiRepository
) : BaseViewModel() {

    val hopiResult = MutableLiveData<StatusModel<BaseResponseModel<HopiResponseModel>>>()
    val hopiUpdateResult =
        MutableLiveData<StatusModel<BaseResponseModel<HopiUpdateResult>>>()

    /**
     * OnLoading is posted on the caller's thread before the launch, so each call first signals
     * progress and then posts the repository status. When calls repeat, each posts its own result,
     * and observers keep the last one to arrive.
     */
    fun postHopi(token: String) {
        hopiResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            hopiResult.postValue(hopiRepository.postHopi(token))
        }
    }

}
