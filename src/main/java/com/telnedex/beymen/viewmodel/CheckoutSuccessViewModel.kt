/*
 * Backs the order success page. It loads the placed order's detail, then fills the seller groups
 * from the cart saved in client preferences. Guest status is read once from the stored user and
 * decides whether verification runs and how the order is fetched. Each load posts its repository
 * status.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.CartResultModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CheckoutThankYouModel
import com.telnedex.beymen.repository.CheckoutSuccessRepository
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class CheckoutSuccessViewModel(private val repository: CheckoutSuccessRepository) : VerificationBaseViewModel(repository) {

    val orderDetail = MutableLiveData<StatusModel<BaseResponseModel<CheckoutThankYouModel>>>()

    /** Seller groups of the cart the order was placed from, which the success page lists. */
    val groupedProducts = MutableLiveData<ArrayList<GroupProductItemModel>>()
    /**
     * Computed once at construction, so a later login does not change it. It is declared above
     * init so that it is set before init reads it.
     */
    val isGuest = BeymenApplication.getClientPreferences().getUser() == null
    val userProperty = MutableLiveData<StatusModel<BaseResponseModel<GetAllUserInfoModel>>>()

    init {
        if(!isGuest) {
            getCheckCustomerVerification()
        }
    }

    fun getOrderDetail(orderId:String?) {
        orderDetail.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // orderId must be non-null, because a null throws inside the coroutine.
            orderDetail.postValue(repository.getOrderDetail(orderId!!, isGuest))
            // Runs only after the detail is posted. If no cart is stored or it has no groups,
            // groupedProducts keeps its last value.
            BeymenApplication.getClientPreferences().getObject("CartData", CartResultModel::class.java)?.groupProducts?.let { groupedProducts.postValue(it) }
        }
    }

    fun getUserProperty() {
        viewModelScope.launch(Dispatchers.IO) {
            userProperty.postValue(repository.getUserProperty())
        }
    }

    val floodlightResult = MutableLiveData<StatusModel<ResponseBody>>()
    fun sendFloodlightUrl(url: String) {
        floodlightResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            floodlightResult.postValue(repository.sendFloodlightRequest(url))
        }
    }
}
