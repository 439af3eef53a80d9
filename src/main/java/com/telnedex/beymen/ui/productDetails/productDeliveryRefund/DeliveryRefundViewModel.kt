/*
 * Fetches delivery and refund details for a given URL through the repository and publishes the
 * result to observers as LiveData.
 */
package com.telnedex.beymen.ui.productDetails.productDeliveryRefund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.DeliveryRefundModel
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class DeliveryRefundViewModel(private val deliveryRefundRepository: DeliveryRefundRepository) : BaseViewModel() {

    /**
     * Holds the latest status-wrapped response; observers receive it after each fetch finishes.
     */
    val refundResult = MutableLiveData<StatusModel<BaseResponseModel<DeliveryRefundModel>>>()

    fun getDeliveryRefundDetails(url: String) {
        viewModelScope.launch {
            // postValue hands the value to the main thread for observers; the repository's status
            // model is posted unchanged, and if calls overlap, the last one posted is what
            // observers keep.
            refundResult.postValue(deliveryRefundRepository.getDeliveryRefund(url))
        }
    }
}
