/*
 * Holds installment-option results in optionsLiveData and fills it from the repository.
 * getInstallmentOption starts a coroutine on the IO dispatcher and posts the repository's result.
 * postValue is needed because this code runs off the main thread.
 */
package com.telnedex.beymen.ui.productDetails.installmentOption

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.installmentOptions.InstallmentOptionItem
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallmentOptionViewModel(
        private val installmentOptionRepository: InstallmentOptionRepository
) : BaseViewModel() {

    /**
     * Receives OnLoading from the activity, then the wrapped result from the repository.
     */
    val optionsLiveData =
            MutableLiveData<StatusModel<BaseResponseModel<List<InstallmentOptionItem>>>>()


    fun getInstallmentOption(price:Double, installmentCount:Int) {
        // viewModelScope cancels the request when the view model is cleared, and nothing is posted
        // after that.
        viewModelScope.launch(Dispatchers.IO) {
            optionsLiveData.postValue(installmentOptionRepository.getInstallmentOption(price, installmentCount))
        }
    }
}
