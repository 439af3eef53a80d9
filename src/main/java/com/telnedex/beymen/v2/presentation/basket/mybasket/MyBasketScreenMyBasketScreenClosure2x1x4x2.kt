/*
 * Removes a basket line by launching the view model's removal for the variant. If the item is
 * found in the captured state, it then reports the removal to several analytics services. The
 * lookup and product conversion happen before the launch and read the captured uiState, so they
 * see the item as it was. Analytics run only when convertNewProductModel returns non-null.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.TelnenixManagerV2
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.BasketModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class MyBasketScreenMyBasketScreenClosure2x1x4x2(
    private val uiState: BasketUiState,
    private val viewModel: BasketViewModel,
    ) : Function3<String?, String?, Boolean, Unit>{
    override fun invoke(
        variantId: String?,
        quantity: String?,
        isFromIkinciUrun:Boolean,
    ) {

        // A group with a null productList is skipped; an item that is not found skips all
        // analytics.
        val basketItem =  uiState.cartResponse?.cart?.groupProducts
            ?.flatMap { it.productList.orEmpty() }
            ?.firstOrNull { it.variantID == variantId }
        val product = basketItem?.convertNewProductModel()
        // quantity is passed through unchanged and may be null, while a null variantId becomes an
        // empty string.
        viewModel.viewModelScope.launch(
            block = BasketViewModelRemoveBasketItemClosure(viewModel, variantId.orEmpty(), quantity, isFromIkinciUrun)
        )
        product?.let {

            TelnenixManagerV2.sendRemoveFromCart(it)
            // The quantity is fixed at "1" whatever quantity was passed in.
            BeymenApplication.analyticsV2.trackProductDetailView(
                it,
                BeymenApplication.clientPreferences.getUser(),
                "1",
                BeymenApplication.clientPreferences.getUserProperty(),
                variantId
            )
            // A quantity of 0 marks the variant as gone from the basket.
            DornetraManagerV2.updateBasket(variantId, it.actualPrice, 0)
            // basketItem is non-null here because product was derived from it.
            basketItem!!.let { item ->
                val itemVariantId = item.variantID
                val itemQuantity = item.quantity?.toInt()
                val itemPrice = item.actualPriceToShowOnScreen
                val basketModel = BasketModel()
                basketModel.step = "remove"
                basketModel.productId = itemVariantId
                basketModel.quantity = itemQuantity
                basketModel.price = itemPrice
                // Currency and language are fixed values for every removal.
                basketModel.currency = "TRY"
                basketModel.lang = "TR"
                DornetraManager.sendAddOrRemoveBasket(basketModel)
            }
            // Unlike the quantity-update path, isFavourite receives isFromIkinciUrun here.
            viewModel.processSendBigEvent(cartItem = basketItem, isAdd = false, isFavourite = isFromIkinciUrun)
        }
    }
}
