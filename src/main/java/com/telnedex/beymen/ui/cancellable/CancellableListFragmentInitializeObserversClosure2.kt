/*
 * Handles the reason list request. On success it serialises the result list to JSON with Gson,
 * stores it under one of two preference keys and sets the matching loaded flag, both chosen by
 * isCancellable. It then requests the cancellable order items, so the requests run in order:
 * reasons, items, then cargo companies. An error hides the spinner, shows the message and
 * dismisses the progress dialog.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.activity.HomeActivity
import com.google.gson.Gson
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem

internal class CancellableListFragmentInitializeObserversClosure2(
    private val fragment: CancellableListFragment,
) :
    (StatusModel<BaseResponseModel<List<CancelReasonsItem>>>) -> Unit {
    override fun invoke(statusModel: StatusModel<BaseResponseModel<List<CancelReasonsItem>>>) {
        when (statusModel) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess -> {
                fragment.hideLoading()
                if (fragment.isCancellable) {
                    // Gson turns a null result into the text null, which is then stored.
                    val reasonsJson = Gson().toJson(statusModel.data?.result)
                    // The flag and the key both follow isCancellable, so cancel reasons and return
                    // reasons are cached separately.
                    BeymenApplication.isCancelReasonsLoaded = true
                    BeymenApplication.getPreferencesManager().putString("cancelReasonsList", reasonsJson)
                } else {
                    val reasonsJson = Gson().toJson(statusModel.data?.result)
                    BeymenApplication.isReturnReasonsLoaded = true
                    BeymenApplication.getPreferencesManager().putString("returnReasonsList", reasonsJson)
                }
                // This runs after either branch, so the items load on every successful reasons
                // response.
                fragment.viewModel.getCancellableOrderItems(fragment.navArgs.orderId, fragment.navArgs.sellerCode)
            }
            is OnError -> {
                fragment.hideLoading()
                fragment.showMessage(statusModel.msg ?: "Hata oluştu tekrar deneyiniz.")
                (fragment.requireActivity() as HomeActivity).progressDialog?.dismiss()
            }
        }
    }
}
