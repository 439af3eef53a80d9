/*
 * Opens a deeplink response in a Custom Tab. Only results whose parameters are non-null and whose
 * pageType is "ExternalWebView" or "WebView" do anything, and other page types are ignored once
 * the loader hides. An error shows a message and then pops the navigation back stack.
 */
package com.telnedex.beymen.ui.orderDetail

import androidx.navigation.fragment.findNavController
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import com.telnedex.beymen.R
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel

internal class OrderDetailFragmentInitializeObserversClosure5(private val fragment: OrderDetailFragment) : (StatusModel<*>) -> Unit {
    override fun invoke(t: StatusModel<*>) {
        when (t) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess<*> -> {
                fragment.hideLoading()
                (t.data as BaseResponseModel<*>).result.apply {
                    (this as DeeplinkResponseModel).takeIf {
                        it.parameters != null
                    }?.apply {
                        when(this.pageType) {
                            "ExternalWebView", "WebView" -> {
                                //Our custom icon
                                val backIcon = AppCompatResources.getDrawable(fragment.requireActivity(),
                                    R.drawable.ic_back)?.apply {
                                    // The drawable is tinted black and, once turned into a bitmap,
                                    // becomes the tab's close button. If it cannot be loaded, the
                                    // default close button stays.
                                    DrawableCompat.setTint(this, Color.BLACK)
                                }

                                // Built without a session, with the page title shown in the
                                // toolbar.
                                val intentBuilder = CustomTabsIntent.Builder(null)
                                intentBuilder.setShowTitle(true)

                                backIcon?.toBitmap()?.apply {
                                    intentBuilder.setCloseButtonIcon(this)
                                }

                                val customTabsIntent = intentBuilder.build()
                                // A missing webViewUrl opens nothing.
                                parameters?.webViewUrl?.let { url ->
                                    customTabsIntent.intent.data = Uri.parse(url)
                                    // The parsed URL is set as the intent's data and launched from
                                    // the fragment's context.
                                    ContextCompat.startActivity(fragment.requireContext(), customTabsIntent.intent, null)
                                }
                            }
                        }
                    }
                }
            }
            is OnError<*> -> {
                fragment.hideLoading()
                fragment.showMessage(t.msg ?: "Hata oluştu tekrar deneyiniz.")
                // On error the message is shown and then the screen goes back.
                fragment.findNavController().popBackStack()
            }
        }
    }

}
