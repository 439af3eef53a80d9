/*
 * Holds the one-card info state: getOneCardInfo launches OneCardInfoViewModelGetOneCardInfoClosure
 * in viewModelScope on the IO dispatcher, and that closure posts the repository result to
 * statusLiveData for observers.
 */
package com.telnedex.beymen.ui.productDetails.oneCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardInfo
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OneCardInfoViewModel(
    val oneCardInfoRepository: OneCardInfoRepository
) : BaseViewModel() {

    val statusLiveData = MutableLiveData<StatusModel<BaseResponseModel<OneCardInfo>>>()

    fun getOneCardInfo(url: String) {
        // The coroutine is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = OneCardInfoViewModelGetOneCardInfoClosure(this, url))
    }

}
