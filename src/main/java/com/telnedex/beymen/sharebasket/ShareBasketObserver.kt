/*
 * Turns the LiveData states of the share requests into feedback on the screen. Loading shows the
 * spinner; error and success hide it. On success the data is read according to the mode.
 */
package com.telnedex.beymen.sharebasket

import android.content.Intent
import androidx.lifecycle.Observer
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketSalesConsultantResponseModel

/**
 * Results of the share calls: mode 0 the e-mail and link shares (a link is handed to the system
 * share sheet), mode 1 the sales consultant share.
 */
class ShareBasketObserver(private val activity: ShareBasketActivity, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The observer is typed Any?, so values of any other type are ignored.
        when (value) {
            is OnLoading -> activity.showLoading()
            is OnError<*> -> {
                activity.hideLoading()
                // When the error has no message, the activity's generic failure text is shown.
                activity.showToast(value.msg ?: activity.failedRequestMessage)
            }
            is OnSuccess<*> -> {
                activity.hideLoading()
                if (mode == 0) {
                    // Here data must be a BaseResponseModel whose result is a
                    // ShareBasketResponseModel; any other type throws ClassCastException. Null
                    // data gives a null url.
                    val response = value.data as BaseResponseModel<*>?
                    val url = (response?.result as ShareBasketResponseModel?)?.Url
                    // The share sheet opens only if the last click set VIA_LINK and a url came
                    // back. An e-mail share, or a link share with an empty url, shows the server
                    // message instead.
                    if (activity.shareType == ShareType.VIA_LINK && !url.isNullOrEmpty()) {
                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                        // A null title lets the system chooser use its own title.
                        activity.startActivity(Intent.createChooser(send, null))
                    } else {
                        activity.showToast(response?.message)
                    }
                } else {
                    // A null model and a null IsSucceeded both count as failure. A success shows
                    // nothing.
                    val succeeded = (value.data as ShareBasketSalesConsultantResponseModel?)?.IsSucceeded == true
                    if (!succeeded) activity.showToast(activity.failedRequestMessage)
                }
            }
        }
    }
}
