/*
 * Loads and deletes cart history items through the repository and publishes each request's
 * progress to LiveData that the UI observes. Each call first posts OnLoading, then runs the
 * repository call on the IO dispatcher inside viewModelScope and posts its result, so pending work
 * is cancelled when the ViewModel is cleared.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CartHistoryResponse
import com.telnedex.beymen.repository.CartRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartHistoryViewModel(val cartRepository: CartRepository) : BaseViewModel() {

    val cartHistoryList = MutableLiveData<StatusModel<BaseResponseModel<CartHistoryResponse>>>()
    val deleteResult = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()

    fun deleteCartHistoryListItem(productId: Int, variantId: Int) {
        // postValue keeps only the latest pending value, so a fast result can replace OnLoading
        // before observers see it.
        deleteResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            deleteResult.postValue(cartRepository.deleteCartHistory(productId, variantId))
        }
    }

    fun getCartHistoryList() {
        cartHistoryList.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            cartHistoryList.postValue(cartRepository.getCartHistory())
        }
    }

}
