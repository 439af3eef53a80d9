/*
 * Reacts to each status of the cancellable order items request. Loading shows the spinner. An
 * error hides it, shows the message and dismisses the host activity's progress dialog. On success
 * it stores the conditions URL and isAlternativeDelivery on the fragment, then requests the cargo
 * companies, whose handler builds the item list. The order and promotion item lists replace the
 * fragment's lists, and the promotion items also go to the view model.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse

internal class CancellableListFragmentInitializeObserversClosure(
    private val fragment: CancellableListFragment,
) : (StatusModel<BaseResponseModel<CancellableOrderItemsResponse>>) -> Unit {
    override fun invoke(statusModel: StatusModel<BaseResponseModel<CancellableOrderItemsResponse>>) {
        when (statusModel) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess -> {
                fragment.hideLoading()

                val response = statusModel.data
                // Both result and EasyReturnGuideUrls must be non-null; if either is null, this
                // line throws NullPointerException.
                fragment.easyReturnConditionsContentUrl =
                    response?.result?.EasyReturnGuideUrls!!.easyReturnConditionsContentUrl
                fragment.isReturnable = response!!.result!!.isAlternativeDelivery

                // isReturnable is assigned first because it is passed here as the second argument.
                fragment.viewModel.getAvailableCargoCompanies(fragment.navArgs.orderId, fragment.isReturnable)

                response.result?.OrderItems?.let {
                    // Clearing before addAll replaces the list when the response arrives again; a
                    // null OrderItems keeps the previous contents.
                    fragment.pendingPhotoPaths.clear()
                    fragment.pendingPhotoPaths.addAll(it)
                }

                response.result?.PromotionItems?.let {
                    fragment.pendingPhotoUris.clear()
                    fragment.pendingPhotoUris.addAll(it)
                    // orderItems holds the same list object as pendingPhotoUris, so both see later
                    // changes.
                    fragment.viewModel.orderItems = fragment.pendingPhotoUris
                    fragment.viewModel.orderItemsEvent.postValue(
                        fragment.pendingPhotoUris
                    )
                }
            }
            is OnError -> {
                fragment.hideLoading()
                // A null msg falls back to a fixed message.
                fragment.showMessage(statusModel.msg ?: "Hata oluştu tekrar deneyiniz.")
                (fragment.requireActivity() as HomeActivity).progressDialog?.dismiss()
            }
        }
    }
}
