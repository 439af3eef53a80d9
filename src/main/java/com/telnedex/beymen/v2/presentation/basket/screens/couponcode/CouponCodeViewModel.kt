/*
 * Drives the coupon-code screen through two state flows: uiState carries the loading flag, error
 * message, coupon list and applied flag, and priceSummary carries the basket price rows.
 * Construction starts both loads. Each load collects a repository flow of NetworkResult values and
 * maps loading, error and success onto state. Add, apply and remove run in closure objects
 * launched in viewModelScope, which reach the repository and mutable flows through public fields.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.responses.coupon.Coupon
import com.telnedex.beymen.v2.data.repository.CouponCodeRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CouponCodeViewModel @Inject constructor(
    val repository: CouponCodeRepositoryImpl
) : ViewModel() {

    /**
     * Public so the action closures can write to it; screens should read uiState, its read-only
     * view.
     */
    val mutableUiState = MutableStateFlow(CouponCodeUiState())
    val uiState: StateFlow<CouponCodeUiState> = mutableUiState.asStateFlow()

    val mutablePriceSummary = MutableStateFlow<List<CartSummaryModel>>(emptyList())
    val priceSummary: StateFlow<List<CartSummaryModel>> = mutablePriceSummary.asStateFlow()

    /**
     * Both loads start at once and run independently, so their results may arrive in either order.
     */
    init {
        fetchCoupons()
        fetchPriceSummary()
    }

    fun fetchCoupons() {
        viewModelScope.launch {
            // collectLatest cancels an unfinished handler when a newer result arrives, and each
            // call to this method starts another collector rather than replacing an earlier one.
            repository.getCoupons().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                        mutableUiState.update {
                            it.copy(isLoading = true, errorMessage = null)
                        }
                    }

                    is NetworkResult.OnError -> {
                        mutableUiState.update {
                            it.copy(isLoading = false, errorMessage = result.message)
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                coupons = result.data as ArrayList<Coupon>?,
                                errorMessage = null
                            )
                        }
                    }
                }
            }
        }
    }

    fun fetchPriceSummary() {
        viewModelScope.launch {
            // Loading results are ignored here, so this load never raises the spinner, yet its
            // errors clear isLoading and replace errorMessage even while coupons are still
            // loading.
            repository.getBasketPriceSummary().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> {
                    }

                    is NetworkResult.OnError -> {
                        mutableUiState.update {
                            it.copy(isLoading = false, errorMessage = result.message)
                        }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutablePriceSummary.emit(result.data as List<CartSummaryModel>)
                    }
                }
            }
        }
    }

    fun addCouponCode(couponCode: String?) {
        // A null code is passed on as an empty string.
        viewModelScope.launch(block = CouponCodeViewModelAddCouponCodeClosure(this, couponCode.orEmpty()))
    }

    fun applyCouponCode(couponCode: String?) {
        viewModelScope.launch(block = CouponCodeViewModelApplyCouponCodeClosure(this, couponCode.orEmpty()))
    }

    fun removeCouponCode() {
        viewModelScope.launch(block = CouponCodeViewModelRemoveCouponCodeClosure(this))
    }
}
