/*
 * Applies cart view model results to CartFragment according to the kind fixed when the observer is
 * made. onChanged sorts each status: loading and errors touch the spinner only for the cart
 * stream, and a success unwraps the result of a BaseResponseModel and passes it to onSuccess.
 * Values written here, such as cartResult and cartCode, are read by CartFragmentClickListener when
 * its rows are tapped.
 */
package com.telnedex.beymen.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.adapter.GroupOrderListAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CartHistoryResponse
import com.telnedex.beymen.model.responses.CartResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter

/**
 * One observer class serves the cart view model's streams, chosen by kind: 0 cart, 1 gift package
 * option, 2 One Card points, 3 campaign preference, 4 share link, 5 user, 6 cart history, 7 user
 * information, 8 user update, 9 One Card check, 10 One Card removal, 11 sorted cart (the list).
 */
class CartFragmentObserver(private val fragment: CartFragment,
                           private val kind: Int) : Observer<StatusModel<*>?> {

    override fun onChanged(value: StatusModel<*>?) {
        when (value) {
            is OnLoading -> if (kind == 0) fragment.startLoading(false)
            is OnError<*> -> {
                // Only the cart stream stops the spinner, matching the start on OnLoading.
                if (kind == 0) fragment.finishLoading(false)
                // Side requests (history, user, share link, points) fail quietly.
                if (kind in listOf(0, 1, 3, 8, 10, 11)) {
                    // A null msg falls back to defaultErrorMessage; kinds 2, 4, 5, 6, 7 and 9 show
                    // nothing.
                    fragment.showMessage(value.msg ?: fragment.defaultErrorMessage)
                }
            }
            is OnSuccess<*> -> onSuccess((value.data as? BaseResponseModel<*>)?.result)
            null -> {}
        }
    }

    /**
     * result is null when the data is not a BaseResponseModel; branches that read it cast with
     * as?, so a result of the wrong type becomes null or does nothing.
     */
    private fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                (result as? CartResponseModel)?.cart?.let { cart ->
                    fragment.cartResult = cart
                    // A cart that can't be bought blocks checkout with the no-stock dialog.
                    fragment.hasStockIssue = !cart.isCanBePurchased
                    // Each cart load starts checkout with an empty parameter map.
                    fragment.checkoutParams = LinkedHashMap()
                    cart.totalCount?.let { BeymenApplication.getInstance().observableCount.set(it) }
                }
                // Set even when the cart is missing, so the spinner stops on any success.
                fragment.isCartLoaded = true
                fragment.finishLoading(false)
            }
            // These results are ignored; the cart is simply reloaded.
            1, 3, 10 -> fragment.reloadCart()
            2 -> (result as? OneCardPointInfoCheckout)?.let { info ->
                fragment.binding.tvOneCardPointInfo.text = info.OneCardMessage
                // Shown only when One Card is enabled and the message is non-empty; enabled with a
                // null message gives GONE.
                fragment.binding.tvOneCardPointInfo.visibility =
                    if (fragment.oneCardEnabled && !info.OneCardMessage.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // The link is kept for the share row.
            4 -> fragment.cartCode = (result as? ShareBasketResponseModel)?.Url
            // A result that is not a UserModel clears user to null.
            5 -> fragment.user = result as? UserModel
            6 -> {
                val history = result as? CartHistoryResponse
                fragment.cartHistoryItems = history?.Items
                // Items without an image are dropped, so three items with one image missing give
                // two images.
                fragment.historyImages = history?.Items?.mapNotNull { it.Image }?.let { ArrayList(it) }
                fragment.cartHistoryResponse = history?.let { BaseResponseModel<CartHistoryResponse>().apply { this.result = it } }
                // False for a null response as well as for an empty list.
                fragment.hasHistory = !history?.Items.isNullOrEmpty()
                fragment.refreshEmptyState()
            }
            7 -> {}
            8 -> fragment.cartViewModel.value.getUserInformation()
            // Visibility follows the oneCardEnabled flag only; the result is not read.
            9 -> fragment.binding.rlOneCard.visibility = if (fragment.oneCardEnabled) View.VISIBLE else View.GONE
            11 -> {
                // A missing cart gives an empty list, so the adapter always gets a list.
                fragment.groupProducts = (result as? CartResponseModel)?.cart?.groupProducts ?: ArrayList()
                fragment.binding.rvItemContainer.layoutManager = LinearLayoutManager(fragment.context)
                fragment.binding.rvItemContainer.adapter = GroupOrderListAdapter(fragment.groupProducts, CartFragmentClosure7(fragment))
                val promotions = (result as? CartResponseModel)?.cart?.promotionProducts.orEmpty()
                fragment.binding.tvTitlePromotionProducts.visibility = if (promotions.isEmpty()) View.GONE else View.VISIBLE
                fragment.binding.rvPromotionProducts.visibility = if (promotions.isEmpty()) View.GONE else View.VISIBLE
                fragment.binding.rvPromotionProducts.layoutManager = LinearLayoutManager(fragment.context)
                fragment.binding.rvPromotionProducts.adapter =
                    OrderPromotionAdapter(fragment.requireContext(), promotions, null, CartFragmentClosure4(fragment))
                fragment.updateGiftVisibility()
                fragment.refreshEmptyState()
            }
        }
    }
}
