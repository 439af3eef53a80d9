/*
 * Holds the basket screen's state and actions: repository results land in separate state flows
 * that the UI observes through read-only views, while navigation, dialogs and analytics go out
 * directly from here. loadBasketData starts the content, price summary and history loads, plus the
 * gift card and rebate checks, each in its own coroutine, so they finish in any order and each
 * writes its own flow. Checkout navigation reads the last cart held in uiState and goes ahead only
 * when the cart is purchasable and no item is short of stock; otherwise a stock-change sheet is
 * shown. Much of the coroutine work is handed to closure classes that take this view model and
 * write its internal flows.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.LogInActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.EvviNixEventManager
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.model.response.bannerAd.EventType
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryResponseModel
import com.telnedex.beymen.v2.data.repository.BasketRepositoryImpl
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import com.telnedex.beymen.v2.presentation.basket.findCartSummary
import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity
import com.telnedex.beymen.v2.presentation.homepage.components.fast.FastRepositoryImpl
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.composeviews.RebateAndGiftCardData
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt injects the repositories, preferences and both analytics managers; the repositories and
 * preferences are internal so the closure classes in this package can call them.
 */
@HiltViewModel
class BasketViewModel @Inject constructor(internal val repository: BasketRepositoryImpl,internal val clientPreferences: ClientPreferences,private val evviNixEventManager: EvviNixEventManager,internal val fastRepository: FastRepositoryImpl,private val bigDataManager:BigDataManager): ViewModel() {

    /**
     * Each mutable flow is internal so the package closures can write it; the UI only sees the
     * paired read-only StateFlow.
     */
    internal val mutableUiState = MutableStateFlow(BasketUiState())
    val uiState: StateFlow<BasketUiState> = mutableUiState.asStateFlow()

    /**
     * Starts as an empty model rather than null, so readers get a value before the first load
     * finishes.
     */
    internal val mutableBasketHistory = MutableStateFlow<BasketHistoryResponseModel?>(BasketHistoryResponseModel())
    val basketHistory: StateFlow<BasketHistoryResponseModel?> = mutableBasketHistory.asStateFlow()

    internal val mutablePointInfo = MutableStateFlow<OneCardPointInfoCheckout?>(OneCardPointInfoCheckout())
    val pointInfo: StateFlow<OneCardPointInfoCheckout?> = mutablePointInfo.asStateFlow()

    internal val mutableOneCardCheck = MutableStateFlow<OneCardCheckResponse?>(OneCardCheckResponse())
    val oneCardCheck: StateFlow<OneCardCheckResponse?> = mutableOneCardCheck.asStateFlow()

    /**
     * Price summary rows; computeTotalAmount looks them up by key, and a null value is read as an
     * empty list.
     */
    internal val mutableCartSummaries = MutableStateFlow<List<CartSummaryModel>?>(emptyList())
    val cartSummaries: StateFlow<List<CartSummaryModel>?> = mutableCartSummaries.asStateFlow()

    internal val mutableRebateAndGiftCard = MutableStateFlow(RebateAndGiftCardData())
    val rebateAndGiftCard: StateFlow<RebateAndGiftCardData> = mutableRebateAndGiftCard.asStateFlow()

    val counterState: MutableIntState = mutableIntStateOf(0)


    /**
     * Adds the raw values of three summary rows and counts any missing row or value as 0.0. For
     * example, 100.0 to pay plus a 20.0 card amount and no gift card row gives 120.0; with no
     * summaries loaded the result is 0.0.
     */
    fun computeTotalAmount(): Double {
        return (findCartSummary("TotalAmountToBePaid", mutableCartSummaries.value.orEmpty())?.summaryValue?.summaryValueRaw
            ?: 0.0) +
                (findCartSummary("TheIMFCardAmount", mutableCartSummaries.value.orEmpty())?.summaryValue?.summaryValueRaw
                    ?: 0.0) +
                (findCartSummary("TheGiftCardAmount", mutableCartSummaries.value.orEmpty())?.summaryValue?.summaryValueRaw
                    ?: 0.0)
    }

    /**
     * Every load is started without waiting, so none of the flows is sure to be updated when this
     * returns.
     */
    fun loadBasketData() {
        getBasketContent()
        getPriceSummary()
        getBasketHistory()
        val globals = clientPreferences.globalSettings
        // The OneCard point lookup runs only when a user is signed in and the global settings
        // have the OneCard flag set to true.
        if (clientPreferences.user != null && globals != null && globals.isOneCardEnabled == true) {
            viewModelScope.launch(block = BasketViewModelGetOneCardPointInfoClosure(this))
        }
        viewModelScope.launch(block = BasketViewModelCheckGiftCardClosure(this))
        viewModelScope.launch(block = BasketViewModelCheckRebateCardClosure(this))
    }



    /**
     * Writes the flag both to the UI state and to the application-wide preferences, so the choice
     * outlives this view model.
     */
    fun setBasketFlag(flag:Boolean){
        mutableUiState.update {
            it.copy(basketFlag = flag)
        }
        BeymenApplication.clientPreferences.setFastSelectCityOn(flag)
    }

    /**
     * Items short of stock are those with a non-empty variantStockNotEnoughText; sold-out items
     * are those with availableStock of 0. One item can be in both lists.
     */
    fun checkNavigateValidation(context: Context, view: View, bigDataEventModel: BigDataEventModel){
        val items = uiState.value.cartResponse?.cart?.groupProducts?.flatMap { it.productList ?: emptyList() }
        val unavailableItems: List<CartItemModel>? = items?.filter { it.variantStockNotEnoughText.isNullOrEmpty().not() }
        val notAvailableItems = items?.filter { it.availableStock == 0 }
        val isCanBePurchased = uiState.value.cartResponse?.cart?.isCanBePurchased


        // A null isCanBePurchased, as before any cart has loaded, falls to the else branch and
        // shows an error snackbar.
        when (isCanBePurchased){
            true -> {
                if (unavailableItems.isNullOrEmpty() && notAvailableItems.isNullOrEmpty()){
                    // Null when fast delivery availability is unknown; it is passed as an extra to
                    // either target activity.
                    val isFastDeliveryUnavailable = uiState.value.fastDeliveryAvailable?.not()
                    if (clientPreferences.user != null){
                        val intent = Intent(context,CheckoutActivity::class.java)
                        intent.putExtra("bigDataEventModel",bigDataEventModel)
                        intent.putExtra("isFastDeliveryUnavailable",isFastDeliveryUnavailable)
                        context.startActivity(intent) }
                    else {
                        // Signed-out users go to login with 27 as both the ReturnCode extra and
                        // the request code; the cast throws unless context is an Activity.
                        val intent = Intent(context, LogInActivity::class.java)
                        intent.putExtra("ReturnCode", 27)
                        intent.putExtra("isFastDeliveryUnavailable",isFastDeliveryUnavailable)
                        NavigationHelper.startActivityForResultWithAnimation(context as Activity, intent, 27)
                    }

                }else{ showStockChange(context, unavailableItems, notAvailableItems) }
            }
            false-> {
                // When nothing is short of stock, the cart is blocked for another reason, and the
                // sheet shows the global cart-limit warning or the fixed fallback text.
                if (unavailableItems.isNullOrEmpty().not() || notAvailableItems.isNullOrEmpty().not()){
                    showStockChange(context, unavailableItems, notAvailableItems)
                }else{
                    ComposableDialogManager.show(context) {
                        DeliveryChangeInformationSheet(products = unavailableItems,
                            title = "Ürün Stok Değişimi", informationText = clientPreferences.globalSettings.cartLimitWarningText ?: "Ödeme adımına devam edebilmeniz için sepetinizi düzenlemeniz gerekmektedir.",
                            firstButtonText = "Sepeti Düzenle".toUpperCaseTurkish(), onFirstButtonClick = {
                            }
                        )
                    }
                }
            }
            else -> { showPopupInSnackbar(context, view, BeymenPopupData(BeymenPopupTypes.ERROR,"Beklenmedik bir hata gerçekleşti.")) }
        }
    }

    /**
     * Null when no session id has been stored.
     */
    fun shareSessionId(): String? {
        return clientPreferences.getString("sessionId")
    }

    /**
     * Nothing is sent unless both the banner id and the session id are non-empty; event types
     * other than impression and click are ignored.
     */
    fun processSendBannerEvent(eventType: Int, bannerId: String) {
        val sessionId = shareSessionId()
        if (bannerId.isNotEmpty() && !sessionId.isNullOrEmpty()) {
            if (eventType == EventType.IMPRESSION.value) { evviNixEventManager.sendImpression(bannerId,sessionId)}
            else if (eventType == EventType.CLICK.value) {
                // Only a click reports success back, and it is stored as the openBannerLink state.
                evviNixEventManager.sendClick(bannerId,sessionId) { isSuccess ->  mutableUiState.update { it.copy(openBannerLink = isSuccess) } }
            }
        }
    }

    /**
     * Always sends one basket event marked as add or remove; when isFavourite is true it also
     * sends a favourite event, built with the add step whatever isAdd is.
     */
    fun processSendBigEvent(cartItem:CartItemModel,isAdd:Boolean,isFavourite: Boolean){
        val bigDataModel = cartItem.convertToBigDataEventModel("1", BigDataEventSourceType.ShoppingCart, if (isAdd) BasketSteps.ADD_STEP else BasketSteps.REMOVE_STEP)
        bigDataManager.sendBasketEvent(bigDataModel)
        if (isFavourite){ bigDataManager.sendFavouriteEvent(cartItem.convertToBigDataEventModel("1", BigDataEventSourceType.ShoppingCart, BasketSteps.ADD_STEP)) }
    }

    /**
     * Collects the repository flow in a new coroutine; each emitted result goes to the content
     * closure, which writes this view model's state.
     */
    internal fun getBasketContent(){
        viewModelScope.launch {
            val result = repository.getBasketContent()
            result.collect(BasketViewModelGetBasketContentClosure1x1(this@BasketViewModel))
        }
    }

    fun getBasketHistory(){
        viewModelScope.launch(block = BasketViewModelGetBasketHistoryClosure(this, 0, 20))
    }

    internal fun getPriceSummary(){
        viewModelScope.launch {
            val priceDetails = repository.getBasketPriceSummary()
            priceDetails.collect(BasketViewModelGetPriceSummaryClosure1x1(this@BasketViewModel))
        }
    }

    /**
     * When both lists are non-empty they are merged with sold-out items first, so an item found in
     * both is shown twice.
     */
    private fun showStockChange(context: Context, usList: List<CartItemModel>?, ntList: List<CartItemModel>?){
        val totalList = if (usList.isNullOrEmpty().not() && ntList.isNullOrEmpty().not()){ (ntList ?: emptyList()) + (usList ?: emptyList())}
        else if (usList.isNullOrEmpty().not()){ usList }
        else ntList

        // The sheet's texts depend on whether any item is short of stock. If one is, the sheet
        // offers update and back buttons; with only sold-out items, the second button name is
        // null.
        val (title, description, primaryButtonName, secondaryButtonName) = if (usList.isNullOrEmpty().not()) listOf(
            "Ürün Stok Değişimi",
            "Sepetinizdeki ürünlerin stok durumu güncellendi. Ödeme adımına güncellenmiş sepetiniz ile devam edebilirsiniz.",
            "Sepeti Güncelle".toUpperCaseTurkish(), "Geri Dön".toUpperCaseTurkish()) else listOf("Sepetinizdeki Ürün/Ürünler Tükenmiştir","Ödeme adımına devam edebilmeniz için sepetinizi düzenlemeniz gerekmektedir.", "Sepeti Düzenle".toUpperCaseTurkish(), null)



        ComposableDialogManager.show(context) {
            // The four-item list types description and button names as nullable, which is why the
            // ?: fallbacks are needed here.
            DeliveryChangeInformationSheet(products = totalList,
                title = title, informationText = description ?: "", firstButtonText = primaryButtonName ?: "", secondButtonText = secondaryButtonName, onFirstButtonClick = {
                    viewModelScope.launch {
                        // Quantity changes run only for stock-short items, one after another in
                        // this coroutine, each set to the stock left. The basket is reloaded after all of them.
                        usList?.forEach {  repository.updateBasketItem(it.variantID.toString(), (it.availableStock ?: 0).toString(), it.isGift).collect() }
                        getBasketContent(); getPriceSummary() }
                })
        }
    }

    /**
     * The user's title-cased full name is sent only when both first and last names are non-empty;
     * otherwise the name is an empty string. The second request field is always empty.
     */
    fun getShareBasket(context : Context){
        val userName = if (clientPreferences.user?.firstName.isNullOrEmpty().not() && clientPreferences.user?.lastName.isNullOrEmpty().not()){
            val firstName = Utils.toTitleCase(clientPreferences.user?.firstName ?: "")
            val lastName = Utils.toTitleCase(clientPreferences.user?.lastName ?: "")
            "$firstName $lastName"
        }else ""
        val shareBasket = ShareBasketRequest(userName,"")
        viewModelScope.launch {
            val result = repository.shareBasketViaLink(shareBasket)
            // The share closure gets the context so it can act on the returned result.
            result.collect(BasketViewModelGetShareBasketClosure1x1(this@BasketViewModel,context))
        }
    }

    fun getSameDayDeliveryStatus(hasSelectedCity: Boolean) {
        viewModelScope.launch(block = BasketViewModelGetSameDayDeliveryStatusClosure(this, hasSelectedCity))
    }

    fun getGlobalSettings() {
        viewModelScope.launch(block = BasketViewModelGetGlobalSettingsClosure(this))
    }

    /**
     * Suspends until the update flow completes, because coroutineScope waits for the closure; any
     * exception is rethrown to the caller.
     */
    suspend fun updateCartItems() {
        coroutineScope(BasketViewModelUpdateCartItemsClosure(this))
    }

    /**
     * Same waiting rule as updateCartItems; a null campaignValue is passed on unchanged.
     */
    suspend fun updateCampaign(campaignValue: Boolean?) {
        coroutineScope(BasketViewModelUpdateCampaignClosure(this, campaignValue))
    }

    internal fun onCartUpdated() {
    }
}
