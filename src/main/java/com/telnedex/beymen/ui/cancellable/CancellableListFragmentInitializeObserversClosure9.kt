/*
 * Reacts to status updates from a deeplink request on the cancellable list screen. A loading
 * status shows the spinner. A success clears pendingFlag and may open a web view. An error shows a
 * message and pops the back stack. The fragment's pendingFlag gates every branch, so after one
 * success is handled, later statuses are dropped until the flag is set again.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel

internal class CancellableListFragmentInitializeObserversClosure9(private val fragment: CancellableListFragment) : (StatusModel<*>) -> Unit {

    override fun invoke(status: StatusModel<*>) {

        // Statuses are handled only while pendingFlag is set
        if (fragment.pendingFlag)
            when (status) {

                is OnLoading -> {
                    fragment.showLoading()
                }

                is OnSuccess<*> -> {
                    fragment.hideLoading()
                    // The flag is cleared before any navigation, so a status that arrives after
                    // this one is stopped by the gate above.
                    fragment.pendingFlag = false
                    // Navigation happens only when the deeplink carries parameters. With null
                    // parameters the loading indicator is hidden and nothing opens.
                    if (((status.data!! as BaseResponseModel<*>).result as DeeplinkResponseModel).parameters != null) {
                        val type = ((status.data as BaseResponseModel<*>).result as DeeplinkResponseModel).pageType
                        val model = ((status.data as BaseResponseModel<*>).result as DeeplinkResponseModel).parameters
                        // Only these two page types open anything. Any other pageType is ignored
                        // without feedback.
                        if (type == "ExternalWebView" || type == "WebView") {
                            // Title, URL and custom CSS all come from parameters, and any of them
                            // may be null here.
                            NavigationHelper.openWebViewWithCustomCss(fragment.getContext(), model?.title, model?.webViewUrl, model?.customCss, true)
                        }
                    }
                }

                is OnError<*> -> {
                    fragment.hideLoading()
                    // The error is shown and the screen is closed; the flag stays set, so a retry's
                    // statuses are still handled.
                    fragment.showMessage(status.msg ?: "Hata oluştu tekrar deneyiniz.")
                    fragment.navControllerLazy.value.popBackStack()
                }

            }
    }

}
