/*
 * Reacts to each status emitted for the cancel-return request by updating the success fragment.
 * Loading shows the spinner and an error shows a message. A success with a non-null result refills
 * the payment and item areas, re-applies the application-wide selection and switches which texts
 * and the back arrow are visible. If the response or its result is null, a success only hides
 * loading.
 */
package com.telnedex.beymen.ui.cancellable

import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse

internal class CancellableSuccessFragmentInitializeObserversClosure3(private val fragment: CancellableSuccessFragment) :
    Function1<StatusModel<*>, Unit> {
    override fun invoke(statusModel: StatusModel<*>) {
        if (statusModel is OnLoading) {
            fragment.showLoading()
        } else if (statusModel is OnSuccess<*>) {
            fragment.hideLoading()
            // The cast is unchecked; if data is null, the safe call below yields null and the
            // whole view update is skipped.
            val baseResponseModel = statusModel.data as BaseResponseModel<CancelReturnOrderItemResponse>?
            val cancelReturnOrderItemResponse = baseResponseModel?.result
            if (cancelReturnOrderItemResponse != null) {
                fragment.isDataLoaded = true
                val orderPaymentInfo = cancelReturnOrderItemResponse.PaymentInfo
                if (orderPaymentInfo != null) {
                    // Each area is emptied before it is refilled, so repeated success emissions
                    // replace the content instead of stacking duplicate views.
                    fragment.binding.secondArea.removeAllViews()
                    fragment.addPaymentInfo(orderPaymentInfo)
                }
                val orderItemResponse = cancelReturnOrderItemResponse.OrderItems
                if (orderItemResponse != null) {
                    fragment.binding.firstArea.removeAllViews()
                    fragment.addCancellableItems(orderItemResponse)
                }
                // The selection is read from shared application state filled elsewhere, and
                // applied only when at least one item is selected.
                val selectedItems = BeymenApplication.selectedCancelReturnItems
                if (selectedItems.size > 0) {
                    fragment.setSelectedItems(selectedItems)
                }
                fragment.binding.thirdArea.visibility = View.VISIBLE
                fragment.binding.tvThird.visibility = View.GONE
                fragment.binding.tvFirst.visibility = View.GONE
                val fourthText = fragment.binding.tvFourth
                // The returned activity is unused. GUESS: the activity's cancel flag has no
                // counterpart in this build, so the continue-shopping text is shown.
                fragment.requireActivity()
                fourthText.visibility = View.VISIBLE
                fragment.binding.tvSecond.visibility = View.VISIBLE
                fragment.binding.toolbar.ivToolbarBack.visibility = View.GONE
            }
        } else if (statusModel is OnError<*>) {
            fragment.hideLoading()
            val message = statusModel.msg
            // A null message from the error falls back to a fixed text, so the user always sees
            // something.
            fragment.showMessage(if (message != null) message else "Hata olu\u015ftu tekrar deneyiniz.")
        }
    }
}
