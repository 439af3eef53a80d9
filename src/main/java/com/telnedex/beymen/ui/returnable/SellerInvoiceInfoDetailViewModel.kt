/*
 * Loads seller invoice details on an IO coroutine and reports progress through one status holder.
 * The loading state is posted first, and the result of safeApiCall then replaces it.
 */
package com.telnedex.beymen.ui.returnable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SellerInvoiceInfoDetailViewModel(val returnableSuccessRepository: ReturnableSuccessRepository) :
    ViewModel() {

    val sellerInvoiceInfoStatus =
        MutableLiveData<StatusModel<BaseResponseModel<SellerInvoiceInfoResponse>>>()

    fun loadSellerInvoiceInfoDetails(sellerCode: String) {
        // This is posted before the launch, so observers show loading before the IO call begins.
        // postValue is needed for the later update, which comes from an IO thread.
        sellerInvoiceInfoStatus.postValue(OnLoading)
        // The request runs in viewModelScope, so it is tied to this view model's lifetime.
        viewModelScope.launch(Dispatchers.IO) {
            val response = safeApiCall(
                ReturnableSuccessRepositoryGetSellerInvoiceInfoDetailsClosure2(
                    returnableSuccessRepository,
                    sellerCode
                )
            )
            // The result replaces the loading state; safeApiCall returns a status model for both
            // success and failure.
            sellerInvoiceInfoStatus.postValue(response)
        }

    }
}
