package com.telnedex.beymen.sharebasket

import android.view.View
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Clicks of the share basket screen: 0 sends the basket by e-mail, 1 creates a link, 2 sends it to
 * a sales consultant, 3 and 4 open or close the e-mail and sales consultant sections, 5 (the
 * toolbar action) creates a link as well.
 */
class ShareBasketClickListener(private val activity: ShareBasketActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        when (mode) {
            0 -> {
                activity.shareType = ShareType.VIA_BEYMEN
                viewModel.shareBasketResult.postValue(OnLoading)
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ShareBasketViewModelSendShareBasketViaBeymenClosure(viewModel, request()))
            }
            2 -> {
                activity.shareType = ShareType.VIA_SALES_CONSULTANT
                viewModel.salesConsultantResult.postValue(OnLoading)
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ShareBasketViewModelSendShareBasketViaSalesConsultantClosure(viewModel))
            }
            3 -> activity.toggleOpening(OpeningType.EMAIL)
            4 -> activity.toggleOpening(OpeningType.SALES_CONSULTANT)
            else -> {
                activity.shareType = ShareType.VIA_LINK
                viewModel.shareBasketResult.postValue(OnLoading)
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ShareBasketViewModelSendShareBasketViaLinkClosure(viewModel, request()))
            }
        }
    }

    /** The sharer's name as typed on the screen and the signed-in user's e-mail. */
    private fun request() = ShareBasketRequest(
        activity.binding.etSharedNameSurname.text.toString().trim(),
        BeymenApplication.getClientPreferences().getUser()?.email
    )
}
