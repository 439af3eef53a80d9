/*
 * Exposes cart, user, OneCard, gift-card and settings operations by delegating each one to an
 * injected factory. Most methods are suspend functions that wrap the factory call in safeApiCall,
 * so callers receive a StatusModel around the factory's BaseResponseModel. The gift-card and
 * rebate-card checks go through sendRequest instead. The cart summary hands an enqueued call to a
 * callback built around a LiveData the caller supplies. Apart from the factory references the
 * repository keeps no state, so its methods can be called in any order.
 */
package com.telnedex.beymen.repository

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.model.responses.CartSummaryResponseModel
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.remote.factories.GiftCardFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.OneCardFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.model.SignUpErrorModel
import com.telnedex.beymen.model.request.GiftPackageOptionRequest
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.util.network.sendRequest

/**
 * Each method forwards one factory call through safeApiCall or sendRequest. No method adds
 * logic of its own, so request and response shapes are decided by the factories.
 */
class CartRepository (
    val logInFactory : LogInFactory,
    val userFactory: UserFactory,
    val oneCardFactory : OneCardFactory,
    val cartFactory: CartFactory,
    val bkmTestFactory: BKMTestFactory,
    val giftCardFactory: GiftCardFactory,
    val productFactory: ProductFactory
){

    /**
     * Both ids are passed through unchanged, and the payload is typed as Any, so callers get a
     * status but no typed result data.
     */
    suspend fun deleteCartHistory(productId : Int,
                                  variantId : Int) : StatusModel<BaseResponseModel<Any>>{
        return safeApiCall {
            cartFactory.deleteCartHistory(productId, variantId)
        }
    }

    /**
     * Unlike the other calls, this one hands safeApiCall a prebuilt
     * CartRepositoryGetCartHistoryClosure2 holding this repository and the fixed arguments 0 and
     * 20. Any change to those values changes every cart-history request.
     */
    suspend fun getCartHistory() = safeApiCall(CartRepositoryGetCartHistoryClosure2(this, 0, 20))
    
    /**
     * The same call serves both the cart and checkout screens; the only difference is the flag,
     * which is forwarded unchanged.
     */
    suspend fun getCartList(isCheckoutPage: Boolean) : StatusModel<BaseResponseModel<CartResponseModel>>{
        return safeApiCall {
            cartFactory.getCartList(isCheckoutPage)
        }
    }

    /**
     * User data is fetched through userFactory rather than cartFactory, but it still comes back in
     * the same StatusModel wrapper.
     */
    suspend fun getUserInformation() : StatusModel<BaseResponseModel<GetAllUserInfoModel>>{
        return safeApiCall {
            userFactory.getAllUserInfo()
        }
    }

    /**
     * The OneCard point information uses the OneCardPointInfoCheckout model from the
     * product-detail response package.
     */
    suspend fun getOneCardPointInfo() : StatusModel<BaseResponseModel<OneCardPointInfoCheckout>>{
        return safeApiCall {
            oneCardFactory.getOneCardPointInfo()
        }
    }

    suspend fun getGlobalSettings() : StatusModel<BaseResponseModel<GlobalSettingsResponseModel>>{
        return safeApiCall {
            cartFactory.getGlobalSettings()
        }
    }

    suspend fun sendShareBasketViaLink(shareBasketRequestModel : ShareBasketRequest) : StatusModel<BaseResponseModel<ShareBasketResponseModel>>{
        return safeApiCall {
            cartFactory.sendShareBasketViaLink(shareBasketRequestModel)
        }
    }

    /**
     * There are three OneCard operations: check, point info and amount removal. All of them go
     * through oneCardFactory and all of them are wrapped by safeApiCall.
     */
    suspend fun checkOneCard() : StatusModel<BaseResponseModel<OneCardCheckResponse>>{
        return safeApiCall {
            oneCardFactory.checkOneCard()
        }
    }

    /**
     * This is not a suspend function. It returns what sendRequest builds rather than a
     * StatusModel, so callers consume it as a flow, not through the StatusModel path the suspend
     * methods use.
     */
    fun checkGiftCard() = sendRequest({
        giftCardFactory.checkGiftCard()
    })

    /**
     * This follows the same sendRequest path as checkGiftCard, so it also bypasses the StatusModel
     * wrapping.
     */
    fun checkRebateCard() = sendRequest({
        giftCardFactory.checkRebateCard()
    })

    suspend fun removeOneCardUsingAmount() : StatusModel<BaseResponseModel<Boolean>>{
        return safeApiCall {
            oneCardFactory.removeOneCardUsingAmount()
        }
    }

    /**
     * The Boolean is sent as is, and the payload is typed as Any, so only the status is meaningful
     * to callers.
     */
    suspend fun updateCampaignUsagePreference(campaignValue : Boolean) : StatusModel<BaseResponseModel<Any>>{
        return safeApiCall {
            cartFactory.updateCampaignUsagePreference(campaignValue)
        }
    }

    /**
     * The payload is typed as a mutable list of SignUpErrorModel, so per-field errors arrive as
     * response data inside the StatusModel.
     */
    suspend fun updateUserInfoService(updateUserModel: RequestUpdateUserModel) : StatusModel<BaseResponseModel<MutableList<SignUpErrorModel>>>{
        return safeApiCall {
            userFactory.updateUserInfo(updateUserModel)
        }
    }

    /**
     * The result payload is a plain String rather than a model.
     */
    suspend fun updateGiftPackageOption(giftPackageOption : GiftPackageOptionRequest) : StatusModel<BaseResponseModel<String>>{
        return safeApiCall {
            cartFactory.updateGiftPackageOption(giftPackageOption)
        }
    }

    /**
     * This method returns nothing and does not suspend. The result reaches the caller only through
     * the passed liveData, by way of the callback given to enqueue, so the caller has to observe
     * that LiveData to see any outcome.
     */
    fun getCartSummaryV2(liveData: MutableLiveData<StatusModel<CartSummaryResponseModel>>) {
        cartFactory.getCartSummaryV2().enqueue(CartRepositoryGetCartSummaryV2Closure(liveData))
    }
}
