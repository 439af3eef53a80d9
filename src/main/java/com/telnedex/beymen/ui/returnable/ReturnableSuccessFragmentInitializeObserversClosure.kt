/*
 * Observes the status of the order-items request for ReturnableSuccessFragment: loading shows the
 * spinner, errors show a message and leave the screen, and success fills the fragment's delivery
 * and enterprise flags. On success it also rebuilds the order-item rows from only the items
 * selected for return, then asks the view model for payment info on those same item IDs. The
 * success branch reads the fragment's isCancelled, so that flag must be set before a success
 * arrives for the enterprise layout to stay hidden.
 */
package com.telnedex.beymen.ui.returnable

import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest

internal class ReturnableSuccessFragmentInitializeObserversClosure(private val owner: ReturnableSuccessFragment) : (StatusModel<*>) -> Unit {
    override fun invoke(statusModel: StatusModel<*>) {
        when (statusModel) {
            is OnLoading -> {
                owner.showLoading()
            }
            is OnSuccess<*> -> {
                owner.hideLoading()
                // The !! throws NullPointerException if the response, its result or either flag is
                // null, so a successful load must carry both flags.
                owner.isAlternativeDelivery =
                    with(statusModel) { (data as BaseResponseModel<CancellableOrderItemsResponse>?)?.result }?.isAlternativeDelivery!!
                owner.isEnterpriseOrder =
                    with(statusModel) { (data as BaseResponseModel<CancellableOrderItemsResponse>?)?.result }?.IsEnterpriseOrder!!
                // Shown only for an enterprise order that is not yet cancelled: enterprise true
                // and cancelled false gives VISIBLE, any other pair gives GONE.
                owner.binding.successLayout.visibility = if (owner.isEnterpriseOrder && !owner.isCancelled) View.VISIBLE else View.GONE
                with(statusModel) { (data as BaseResponseModel<CancellableOrderItemsResponse>?)?.result }?.OrderItems?.also { orderItems ->
                    with(owner) {
                        binding.llOrderItemsContainer.removeAllViews()

                        // only the items chosen for return are shown
                        val selectedItems = viewModel.selectedCancelReturnItems
                        // An item is kept when its OrderItemID matches the orderItemId of any
                        // selected item; with no selection the list is empty and payment info is
                        // still requested with an empty ID list.
                        val filtered = orderItems.filter { orderItem ->
                            selectedItems.any { orderItem.OrderItemID == it.orderItemId }
                        }
                        createGroupOrderItems(ArrayList(filtered))
                        with(filtered.map { it.OrderItemID }) {
                            viewModel.getOrderPaymentInfo(
                                OrderPaymentInfoRequest(navArgs.orderId.toInt(), this)
                            )
                        }
                    }
                }
                // Selected rows are drawn from the application-wide selection, and only when it
                // holds at least one item.
                BeymenApplication.selectedCancelReturnItems.also { selectedItems ->
                    if (selectedItems.size > 0) {
                        owner.showSelectedItems(selectedItems)
                    }
                }

            }
            is OnError<*> -> {
                owner.hideLoading()
                owner.showMessage(statusModel.msg ?: "Hata oluştu tekrar deneyiniz.")
                // After an error the fragment pops itself off the back stack.
                owner.navControllerLazy.value.popBackStack()
            }
        }
    }
}
