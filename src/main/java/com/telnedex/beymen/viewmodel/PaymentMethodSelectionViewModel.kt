/*
 * Checks whether a payment method is active: checkPaymentMethodActive posts OnLoading to
 * paymentMethodActiveResult, then fetches the repository's StatusModel on the IO dispatcher within
 * viewModelScope and posts it.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.PaymentMethodActiveResponse
import com.telnedex.beymen.repository.PaymentMethodSelectionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentMethodSelectionViewModel(val paymentMethodSelectionRepository: PaymentMethodSelectionRepository) :
    BaseViewModel() {
    val paymentMethodActiveResult =
        MutableLiveData<StatusModel<BaseResponseModel<PaymentMethodActiveResponse>>>()

    fun checkPaymentMethodActive() {
        // Both values go through postValue, so if the result is posted before the main thread
        // delivers this one, observers see only the result.
        paymentMethodActiveResult.postValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            paymentMethodActiveResult.postValue(
                paymentMethodSelectionRepository.getPaymentMethodActive()
            )
        }
    }
}
