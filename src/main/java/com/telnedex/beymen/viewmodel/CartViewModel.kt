/*
 * Loads and updates cart data for observers. Each public method starts a coroutine in
 * viewModelScope, calls one CartRepository operation and puts the result into a matching LiveData
 * field. Most of them first post OnLoading so that observers can show a progress state. Most calls
 * run on Dispatchers.IO, and postValue is used because that thread is not the main thread. The
 * gift card and rebate card checks launch on the scope's default dispatcher and pass their work to
 * separate closure objects. The rebate card state is exposed as a StateFlow. Calls are
 * independent, and clearing the scope cancels any that are still running.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.model.SignUpErrorModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.request.GiftPackageOptionRequest
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CartHistoryResponse
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.model.responses.CartSummaryResponseModel
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.repository.CartRepository
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.presentation.ui.composeviews.CVRebateTreasureCardUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The repository is public, so callers can also reach it directly.
 */
class CartViewModel(
    val repository: CartRepository,
) : BaseViewModel() {

    fun getCart() {
        // Posting OnLoading and then the result from another thread does not guarantee that
        // observers see both. If the result is posted before the main thread sends the pending
        // value, LiveData delivers only the latest one, so OnLoading can be skipped.
        cart.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // The false argument is the only thing that separates this from getSortedCart, which
            // sends getCartList(true) into sortedCart.
            cart.postValue(repository.getCartList(false))
        }
    }


    fun getCartHistoryList() {
        cartHistory.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            cartHistory.postValue(repository.getCartHistory())
        }
    }

    fun getGlobalSettings() {
        // No OnLoading is posted, so observers get only the final value.
        viewModelScope.launch(Dispatchers.IO) {
            globalSettings.postValue(repository.getGlobalSettings())
        }
    }

    fun getSortedCart() {
        sortedCart.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            sortedCart.postValue(repository.getCartList(true))
        }
    }

    fun getUserInformation() {
        userInformation.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            userInformation.postValue(repository.getUserInformation())
        }
    }

    fun checkGiftCard() {
        viewModelScope.launch {
            // collectLatest gives every emission from the repository flow to
            // CartViewModelCheckGiftCardClosure1x1, which holds this view model. If a new value
            // arrives while that work is still running, the earlier work is cancelled. This runs
            // on the default dispatcher of viewModelScope rather than on IO.
            repository.checkGiftCard().collectLatest(CartViewModelCheckGiftCardClosure1x1(this@CartViewModel))
        }
    }

    fun checkOneCard() {
        oneCardCheck.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            oneCardCheck.postValue(repository.checkOneCard())
        }
    }

    fun checkRebateCard() {
        // The whole coroutine body is CartViewModelCheckRebateCardClosure, which holds this view
        // model. Nothing is posted here.
        viewModelScope.launch(block = CartViewModelCheckRebateCardClosure(this))
    }

    fun removeOneCardUsingAmount() {
        removeOneCardResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            removeOneCardResult.postValue(repository.removeOneCardUsingAmount())
        }
    }

    fun getOneCardPointInfoModel() {
        oneCardPointInfo.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            oneCardPointInfo.postValue(repository.getOneCardPointInfo())
        }
    }

    fun updateUserInfoService(model: RequestUpdateUserModel) {
        updateUserInfoResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            updateUserInfoResult.postValue(repository.updateUserInfoService(model))
        }
    }

    fun updateGiftPackageOption(request: GiftPackageOptionRequest) {
        giftPackageOptionResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            giftPackageOptionResult.postValue(repository.updateGiftPackageOption(request))
        }
    }

    /**
     * campaignValue goes unchanged to updateCampaignUsagePreference, and whatever that returns
     * goes into campaignResult.
     */
    fun updateCampaign(campaignValue: Boolean) {
        campaignResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            campaignResult.postValue(
                repository.updateCampaignUsagePreference(
                    campaignValue
                )
            )
        }
    }

    fun getCartSummaryV2() {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other loaders, this passes the cartSummary LiveData itself to the
            // repository instead of posting a returned value. The repository decides what gets
            // posted into it, and this method posts no loading state.
            repository.getCartSummaryV2(cartSummary)
        }
    }

    fun sendShareBasketViaLink(request: ShareBasketRequest) {
        shareBasketResult.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            shareBasketResult.postValue(repository.sendShareBasketViaLink(request))
        }
    }

    val userModel: MutableLiveData<StatusModel<BaseResponseModel<UserModel?>?>?> = MutableLiveData()
    val userInformation: MutableLiveData<StatusModel<BaseResponseModel<GetAllUserInfoModel>>?> = MutableLiveData()
    val updateUserInfoResult: MutableLiveData<StatusModel<BaseResponseModel<MutableList<SignUpErrorModel>>>?> = MutableLiveData()
    val oneCardCheck : MutableLiveData<StatusModel<BaseResponseModel<OneCardCheckResponse>>?> = MutableLiveData()
    val removeOneCardResult : MutableLiveData<StatusModel<BaseResponseModel<Boolean>>?> = MutableLiveData()
    val sortedCart: MutableLiveData<StatusModel<BaseResponseModel<CartResponseModel>>?> = MutableLiveData()
    val cart: MutableLiveData<StatusModel<BaseResponseModel<CartResponseModel>>?> = MutableLiveData()
    /**
     * This is the only field whose type is not nullable. Its StatusModel wraps
     * CartSummaryResponseModel directly, with no BaseResponseModel.
     */
    val cartSummary: MutableLiveData<StatusModel<CartSummaryResponseModel>> = MutableLiveData()
    val cartHistory: MutableLiveData<StatusModel<BaseResponseModel<CartHistoryResponse>>?> = MutableLiveData()
    val giftPackageOptionResult : MutableLiveData<StatusModel<BaseResponseModel<String>>?> = MutableLiveData()
    val oneCardPointInfo: MutableLiveData<StatusModel<BaseResponseModel<OneCardPointInfoCheckout>>?> = MutableLiveData()
    val campaignResult: MutableLiveData<StatusModel<BaseResponseModel<Any>>?> = MutableLiveData()
    val globalSettings = MutableLiveData<StatusModel<BaseResponseModel<GlobalSettingsResponseModel>>?>()
    /**
     * Starts with a default CVRebateTreasureCardUiState, so collectors always have a value even
     * before any check has run.
     */
    val rebateTreasureCardState = MutableStateFlow(CVRebateTreasureCardUiState())
    /**
     * This is a read-only view of rebateTreasureCardState. Collectors see every change made
     * through the mutable flow, but they cannot write to it.
     */
    val uiState = rebateTreasureCardState.asStateFlow()
    val shareBasketResult: MutableLiveData<StatusModel<BaseResponseModel<ShareBasketResponseModel>>?> = MutableLiveData()
}
