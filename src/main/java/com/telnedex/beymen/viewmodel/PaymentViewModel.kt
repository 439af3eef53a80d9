/*
 * Drives two payment-step fetches, the loyalty point calculation and the point info, each posting
 * OnLoading to its own LiveData and then the repository's StatusModel from an IO coroutine in
 * viewModelScope; countBeymenProducts is a separate pure helper.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCalculation
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.repository.PaymentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentViewModel(paymentRepository: PaymentRepository) : BaseViewModel() {

    val paymentRepository: PaymentRepository

    val oneCardLoyaltyPointCalculationResult =
        MutableLiveData<StatusModel<BaseResponseModel<OneCardPointInfoCalculation?>?>?>()

    val oneCardPointInfoResult =
        MutableLiveData<StatusModel<BaseResponseModel<OneCardPointInfoCheckout>?>>()

    init {
        this.paymentRepository = paymentRepository
    }

    /**
     * Each group whose sellerCode contains "beymen" (case-sensitive) overwrites count with its
     * product list size, so the last match wins: groups of 3, 5 and 2 products where the first and
     * last match give 2. A null productList counts as 0, no match gives 0, and a null sellerCode
     * throws.
     */
    fun countBeymenProducts(groupItemList: ArrayList<GroupProductItemModel>): Int {
        var count = 0
        groupItemList.forEach {
            if (it.sellerCode!!.contains("beymen"))
                count = it.productList?.size ?: 0
        }

        return count
    }

    fun getOneCardLoyaltyPointCalculation(installmentCount: Int, paymentCode: String) {
        oneCardLoyaltyPointCalculationResult.postValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            // The repository takes the payment code first, the reverse of this method's parameter
            // order.
            oneCardLoyaltyPointCalculationResult.postValue(
                paymentRepository.getOneCardLoyaltyPointCalculation(
                    paymentCode,
                    installmentCount
                )
            )
        }
    }

    fun getOneCardPointInfoModel() {
        oneCardPointInfoResult.postValue(OnLoading)

        viewModelScope.launch(Dispatchers.IO) {
            oneCardPointInfoResult.postValue(
                paymentRepository.getOneCardPointInfo()
            )
        }
    }
}
