/*
 * Handles each status of a deep-link lookup: loading shows the spinner, success opens the resolved
 * page in a web view with custom CSS, and an error shows a message and leaves the screen.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel

class ReturnableSuccessFragmentInitializeObserversClosure9(private val fragment: ReturnableSuccessFragment) : (StatusModel<*>) -> Unit {
    override fun invoke(it: StatusModel<*>) {
        with(fragment) {
            when (it) {
                is OnLoading -> showLoading()
                is OnSuccess<*> -> {
                    hideLoading()
                    // The !! and the casts throw unless the payload is a BaseResponseModel holding
                    // a DeeplinkResponseModel; with null parameters nothing opens, though the
                    // spinner is already hidden.
                    if (((it.data!! as BaseResponseModel<*>).result as DeeplinkResponseModel).parameters != null) {
                        val deeplinkResponseModel = (it.data as BaseResponseModel<*>).result as DeeplinkResponseModel
                        val (type, parameters) = deeplinkResponseModel
                        // Only these two types open anything; other types are ignored.
                        if (type == "ExternalWebView" || type == "WebView") {
                            NavigationHelper.openWebViewWithCustomCss(
                                context,
                                parameters?.title,
                                parameters?.webViewUrl,
                                parameters?.customCss,
                                true
                            )
                        }
                    }
                }
                is OnError<*> -> {
                    hideLoading()
                    // A fixed fallback text is shown when the error has no message.
                    showMessage(it.msg ?: "Hata olu\u015ftu tekrar deneyiniz.")
                    // Any error closes this screen.
                    navControllerLazy.value.popBackStack()
                }
            }
        }
    }
}
