/*
 * Drives the cancel and easy-return item selection screen. Each get method first posts OnLoading
 * to its LiveData, then runs a repository request wrapped in safeApiCall on Dispatchers.IO inside
 * viewModelScope, and posts the result to the same LiveData. updateCancelItems keeps
 * cancelReturnItems in step with the user's picks and rebuilds promoMessages from orderItems. It
 * then writes both into BeymenApplication globals and fires orderItemsEvent and returnCountEvent.
 * tmpClientPreferences must be assigned before getReasonsList is read, and orderItems must be set
 * before updateCancelItems for promo messages to be computed.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoCompaniesResponse
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.LiveEvent
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancellableListViewModel(val repository: CancellableListRepository) :
        BaseViewModel() {
    /**
     * Assigned from outside; reading getReasonsList before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tmpClientPreferences: ClientPreferences
    /**
     * Also picks the list in getReasonsList, is handed to the order-items and reasons requests,
     * and chooses the iptal or iade wording in promo messages.
     */
    var isCancellation = false//true - false:EasyReturn

    /**
     * Holds at most one entry per orderItemId, because updateCancelItems removes any match before
     * it adds.
     */
    var cancelReturnItems = arrayListOf<CancelReturnItem>()
    /**
     * Keyed by an order item's OrderItemID; an entry exists only while every one of that item's
     * mainItemIds is selected.
     */
    var promoMessages = hashMapOf<Int, String>()

    var orderItems: List<CancellableOrderItem> = arrayListOf()
    val loadingEvent = LiveEvent<Boolean>()
    val successEvent = LiveEvent<Boolean>()
    val errorEvent = LiveEvent<Boolean>()
    val messageEvent = LiveEvent<String>()
    val returnCountEvent = LiveEvent<String>()
    val orderItemsEvent = LiveEvent<List<CancellableOrderItem>>()

    val cancellableOrderItemsLiveData = MutableLiveData<StatusModel<BaseResponseModel<CancellableOrderItemsResponse>>>()
    val deepLinkLiveData = MutableLiveData<StatusModel<BaseResponseModel<DeeplinkResponseModel>>>()
    val cargoCompaniesLiveData =
            MutableLiveData<StatusModel<BaseResponseModel<AvailableCargoCompaniesResponse>>>()
    val cancelReasonsLiveData =
            MutableLiveData<StatusModel<BaseResponseModel<List<CancelReasonsItem>>>>()

    /**
     * Re-evaluated on every read, so it follows the current value of isCancellation.
     */
    val getReasonsList: List<CancelReasonsItem>
        get() = if (isCancellation) {
            tmpClientPreferences.cancelReasonsList
        } else {
            tmpClientPreferences.getReturnReasonsList()
        }

    fun getCancellableOrderItems(orderID: String, sellerCode: String) {
        cancellableOrderItemsLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // isCancellation is copied into the closure when the coroutine is launched, so
            // changing it afterwards does not affect this request.
            cancellableOrderItemsLiveData.postValue(
                    safeApiCall(
                            CancellableListRepositoryGetCancellableOrderItemsClosure2(
                                    isCancellation,
                                    repository,
                                    orderID,
                                    sellerCode
                            )
                    )
            )
        }
    }

    fun getAvailableCargoCompanies(orderID: String, isAlternativeDelivery: Boolean) {
        cargoCompaniesLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO, block = CancellableListViewModelGetAvailableCargoCompaniesClosure(this, orderID, isAlternativeDelivery))
    }

    fun getCancelReturnReasonsList() {
        cancelReasonsLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO, block = CancellableListViewModelGetCancelReturnReasonsListClosure(this))
    }

    fun getDeepLink(url: String) {
        deepLinkLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO, block = CancellableListViewModelGetDeepLinkClosure(this, url))
    }

    /**
     * Adds or removes one selection, then recomputes all promo state. With added false the item is
     * only dropped; with added true any earlier entry for the same id is replaced, so reselecting
     * with a new reason updates it instead of duplicating it.
     */
    fun updateCancelItems(newOrderItemId: Int, cancelReasonText: String, added: Boolean, imagesArray: List<String>, isAlternativeMail: Boolean, isReservation: Boolean, isRelatedItem: Boolean) {
        // This is the map the previous call stored at the end of this method, so the new item's
        // promo message reflects the state before this call recomputes it; a null store throws at
        // the loop below.
        val oldPromoMessages = BeymenApplication.promoMessagesStore
        cancelReturnItems.find {
            it.orderItemId == newOrderItemId
        }?.let {
            cancelReturnItems.remove(it)
        }
        var promoMessage: String = ""
        // When an id repeats, the last non-"null" value
        // wins.
        for (message in oldPromoMessages!!) {
            if (message.key == newOrderItemId && message.value != "null") {
                promoMessage = message.value
            }
        }
        if (added) {
            // Stays 0 when no reason's text equals cancelReasonText exactly; the first match wins.
            var reasonId = 0
            getReasonsList.let {
                for (item in it) {
                    if (item.reasonText == cancelReasonText) {
                        reasonId = item.ID
                        break
                    }
                }
            }
            // Throws if BeymenApplication.returnableCargo is null.
            val cancelReturnModel = CancelReturnItem(
                    newOrderItemId,
                    cancelReasonText,
                    reasonId,
                    imagesArray,
                    promoMessage,
                    BeymenApplication.returnableCargo!!,
                    isAlternativeMail,
                    added,
                    isReservation,
                    isRelatedItem
            )
            cancelReturnItems.add(cancelReturnModel)
        }
        for (item in orderItems) {
            // Throws if an order item has null mainItemIds; an empty list skips the counting.
            val mainItemIds = item.mainItemIds!!
            val size = mainItemIds.size
            // Removed first so a message disappears once any of its main items is deselected.
            promoMessages.remove(item.OrderItemID)
            if (size > 0) {
                // Example: mainItemIds [5, 7] with items 5 and 7 selected gives count 2, equal to
                // size, so the plural message is set; with only 5 selected count is 1 and no
                // message is set; mainItemIds [5] with 5 selected gives the singular message.
                var count = 0
                for (promoItem in cancelReturnItems) {
                    for (mainId in mainItemIds) {
                        if (promoItem.orderItemId == mainId) {
                            count++
                        }
                    }
                }
                if (count == size) {
                    if (count == 1) {
                        promoMessages[item.OrderItemID] = "Ana ürünle beraber promosyonlu ürün de${if (isCancellation) " iptal " else " iade "}edilecektir."
                    } else {
                        promoMessages[item.OrderItemID] = "Seçtiğiniz tüm ürünlerle birlikte promosyon ürün de${if (isCancellation) " iptal " else " iade "}edilecektir."
                    }
                }
            }
        }
        BeymenApplication.promoMessagesStore = promoMessages
        // Collects the order items that now carry a promo message, in orderItems order; it stays
        // empty when there are none.
        val tmpOrderList = arrayListOf<CancellableOrderItem>()
        if (orderItems.isNotEmpty() && promoMessages.isNotEmpty()) {
            for (item in orderItems) {
                if (promoMessages[item.OrderItemID] != null) {
                    tmpOrderList.add(item)
                }
            }
        }
        BeymenApplication.promoItems = tmpOrderList
        orderItemsEvent.postValue(orderItems)
        // Number of current selections, posted as text.
        returnCountEvent.postValue(cancelReturnItems.size.toString())
    }
}
