/*
 * Observes two LiveData streams for the 3D verification WebView screen, with the constructor's
 * kind choosing the handler. Kind 0 renders an HTML string in the WebView. Every other kind treats
 * the value as the result of completing the transaction and drives progress, error toasts, or
 * navigation to the order-completed screen.
 */
package com.example.contactlesspaymentapp.view

import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status

class WebView3DObserver(val fragment: WebView3DContactlessFragment, val kind: Int):Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            // With a null base URL the HTML loads without an origin, and it is decoded as UTF-8
            // text/html.
            0 -> { fragment.binding!!.wWFor3D.loadDataWithBaseURL((null), (t as String?), "text/html; charset=utf-8", (null), (null)) }
            else -> {
                when ((t as Resource<*>).status) {
                    Status.SUCCESS -> {
                        val response = (t.data as CompleteTransactionResponseModel?)
                        Log.d("WEBVIEWTAG", response.toString())
                        // Progress is hidden before the completion event is logged and before
                        // navigation.
                        fragment.hideProgress()
                        FirebaseContactlessManager.logCompletePayment("3D")
                        val additionalCampaignLink = response?.additionalCampaignLink
                        // The campaign link is passed even when it is null, so the destination has
                        // to handle a missing value.
                        val bundle = bundleOf("additionalCampaignLink" to additionalCampaignLink)
                        fragment.navController.navigate(R.id.action_webView3DContactlessFragment_to_orderCompleted, bundle, null)
                    }
                    Status.ERROR -> {
                        val err = t.message
                        Log.d("CREDITFRAGMENT", " error:" + err)
                        fragment.showErrorToast(err)
                        fragment.hideProgress()
                    }
                    Status.LOADING -> { fragment.showProgress() }
                    else -> { }
                }
            }
        }
    }
}
