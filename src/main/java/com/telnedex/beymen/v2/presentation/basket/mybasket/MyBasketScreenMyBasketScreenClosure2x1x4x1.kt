/*
 * Handles a quantity change for one basket line and reports it to analytics. It compares the old
 * quantity, read from the view model's live state, with the requested one. It then launches the
 * basket update and records either an add or a remove event. Two lookups by variantID run: one in
 * the live state for the old quantity, and one in the captured uiState for the item whose product
 * model is tracked. The update is launched before tracking, so tracking does not wait for it. If
 * the item is missing from the captured state, only the update runs.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.telnenix.sdk.Telnenix
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.TelnenixManagerV2
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.analytics.signalsight.SignalSightEventV2
import com.telnedex.beymen.v2.analytics.signalsight.SignalSightManagerV2
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import kotlinx.coroutines.launch

class MyBasketScreenMyBasketScreenClosure2x1x4x1(
    private val viewModel: BasketViewModel,
    private val uiState: BasketUiState,
    private val context: Activity,
) : Function3<String?, String?, Boolean, Unit> {
    override fun invoke(
        variantId: String?,
        quantity: String?,
        isFromIkinciUrun: Boolean
    ) {
        // Quantity before the update, taken from the view model's current state
        val oldBasketItem =
            viewModel.uiState.value.cartResponse?.cart?.groupProducts
                ?.flatMap { it.productList ?: emptyList() }
                ?.firstOrNull { it.variantID == variantId }
        // A missing item or a non-numeric stored quantity counts as 0, so any positive requested
        // quantity then reads as an increase.
        val oldQuantity = oldBasketItem?.quantity?.toIntOrNull() ?: 0
        // A null or unparsable requested quantity falls back to the old one. For example, old 3
        // and quantity "x" give 3 against 3, which is treated as no increase.
        val newQuantity = quantity?.toIntOrNull() ?: oldQuantity
        // Looks the item up in the captured uiState, not the view model's live state; groups
        // with a null productList are skipped.
        val basketItem =
            uiState.cartResponse?.cart?.groupProducts
                ?.flatMap { it.productList ?: emptyList() }
                ?.firstOrNull { it.variantID == variantId }


        // A null variantId or quantity is sent as an empty string.
        viewModel.viewModelScope.launch(
            block = BasketViewModelUpdateBasketItemClosure(viewModel, variantId.orEmpty(), quantity.orEmpty(), isFromIkinciUrun)
        )

        basketItem?.convertNewProductModel()?.let { product ->
            val increase = newQuantity > oldQuantity
            // Only a strictly larger quantity counts as an add. Going from 2 to 3 takes this
            // branch, while 3 to 3 or 3 to 1 goes to the remove branch.
            if (increase) {
                val cartData = HashMap<String, Any>()
                cartData["page_type"] = mapOf("product" to product)
                Telnenix.addToCart(cartData)
                BeymenApplication.analyticsV2.trackAddToCart(
                    "/cart",
                    product,
                    BeymenApplication.clientPreferences.getUser(),
                    newQuantity.toString(),
                    BeymenApplication.clientPreferences.getUserProperty(),
                    variantId,
                    BeymenApplication.pageViewSource,
                    basketItem,
                    "/cart"
                )
                // A null productId is reported as 0.
                FacebookManagerV2.logAddToCart(context, product.productId ?: 0, product.actualPrice)
                SignalSightManagerV2.logEvent(
                    SignalSightEventV2.ADD_TO_CART.eventName,
                    product
                )
            } else {
                TelnenixManagerV2.sendRemoveFromCart(product)

                BeymenApplication.analyticsV2.trackProductDetailView(
                    product,
                    BeymenApplication.clientPreferences.getUser(),
                    newQuantity.toString(),
                    BeymenApplication.clientPreferences.getUserProperty(),
                    variantId
                )
            }
            // Runs for both branches and receives the new total quantity, not the difference.
            DornetraManagerV2.updateBasket(
                variantId,
                product.actualPrice,
                newQuantity

            )
            // isFavourite is always passed as false here.
            viewModel.processSendBigEvent(cartItem = basketItem, isAdd = increase, isFavourite = false)
        }
    }
}
