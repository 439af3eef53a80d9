/*
 * Looks up a product's details by the given ID on a background coroutine. It publishes progress
 * through one LiveData: a loading marker first, then the repository's status result.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.ProductDetailModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.repository.BarcodeScannerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarcodeScannerViewModel(val repository: BarcodeScannerRepository) : BaseViewModel() {


    val productDetailState = MutableLiveData<StatusModel<BaseResponseModel<ProductDetailModel>>>()


    fun getProductDetailFromBarcode(productID: String) {
        // OnLoading is posted before launching so observers can show progress. postValue keeps
        // only the latest pending value, so a fast result may replace it before delivery.
        productDetailState.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            productDetailState.postValue(repository.getProductDetailFromBarcode(productID))
        }
    }


}
