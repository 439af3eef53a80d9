/*
 * Runs campaign requests for the screen and publishes their progress and result through
 * campaignsStatus. The activity observes these fields and writes isError and isLoaded itself.
 */
package com.telnedex.beymen.ui.campaigns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.CampaignsModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CampaignsViewModel(
    private val campaignsRepository: CampaignsRepository
) : BaseViewModel() {
    val isError = MutableLiveData<Boolean>()
    val isLoaded = MutableLiveData<Boolean>()

    val campaignsStatus = LiveEvent<StatusModel<BaseResponseModel<CampaignsModel>>>()
    val deeplinkStatus = MutableLiveData<StatusModel<BaseResponseModel<DeeplinkResponseModel>>>()

    fun getCampaigns(offset: Int) {
        // OnLoading is set on the calling thread before launching, so a check made right after
        // this call already sees the loading state.
        campaignsStatus.setValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            campaignsStatus.postValue(campaignsRepository.campaigns(offset))
        }
    }
}
