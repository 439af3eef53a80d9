/*
 * Hosts a WebView that shows the HTML page passed in the content argument for 3D Secure payment
 * and turns the page's outcomes into app navigation. While the view exists the activity shows a
 * secure payment message; when the view is destroyed it shows a card info message instead. A
 * redirect to the success scheme ends the flow: host success with a message opens the checkout
 * success screen, and any other host shows a toast and goes back. Main-frame load errors, and 400,
 * 404 or 500 responses for capture-3d, also go back with a failure toast.
 */
package com.telnedex.beymen.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.databinding.FragmentWebView3dBinding
import java.util.Locale

class WebView3dFragment : Fragment() {

    var binding:FragmentWebView3dBinding?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The layout root is itself the WebView and is passed to the binding as both arguments, so
        // binding.webView is the view returned here.
        val view=inflater.inflate(R.layout.fragment_web_view3d, container, false) as WebView
        binding= FragmentWebView3dBinding(view, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ActivityPayment)?.showInfoMessage(getString(R.string.text_credit_bank_card))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ActivityPayment)?.showErrorMessage(getString(R.string.secure_payment))

        (activity)?.let { BaseActivity.hideKeyboard(it) }

        // Lets the loaded page run JavaScript and use DOM storage and databases.
        val settings = binding!!.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        binding!!.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Callbacks can arrive after the fragment is detached; resources and activity are
                // used only while it is added, and only the page itself (not its images or
                // scripts) ends the payment.
                if (isAdded && request?.isForMainFrame == true) {
                    // Only the failed URL's scheme is checked. A main-frame error on a
                    // success-scheme URL is ignored; any other goes back and shows a failure
                    // toast.
                    val url = request?.url?.scheme
                    if (url != resources.getString(R.string.scheme_3d_payment_success)){
                        (activity as? ActivityPayment)?.onBackPressed()
                        Toast.makeText(activity, getString(R.string.general_payment_not_success), Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                if (isAdded) {
                    // Only statuses 400, 404 and 500 on a URL whose last path segment is
                    // capture-3d end the flow. Example: a 500 from .../capture-3d goes back with a
                    // toast, while a 404 for an image is ignored.
                    if (errorResponse != null && errorResponse.statusCode == 500 || errorResponse != null && errorResponse.statusCode == 404 || errorResponse != null && errorResponse.statusCode == 400) {
                        val lastSegment = request?.url?.lastPathSegment
                        if (lastSegment == "capture-3d") {
                            (activity as? ActivityPayment)?.onBackPressed()
                            Toast.makeText(requireActivity(), getString(R.string.general_payment_not_success), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            // Parses each navigation. A success-scheme URL with host success and message=Done
            // opens the checkout success screen with Done. Any other host, with message=X, shows X
            // and goes back. Host success without a message does nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    val payment3dReturnUrl = Uri.parse(url)
                    if (payment3dReturnUrl.scheme == context?.resources?.getString(R.string.scheme_3d_payment_success)) {
                        // The host is compared in lowercase, so SUCCESS also counts.
                        if (payment3dReturnUrl.host?.lowercase(Locale.getDefault()) == "success") {
                            payment3dReturnUrl.getQueryParameter("message")?.let {
                                (activity as? ActivityPayment)?.showCheckoutSuccess(CheckoutSuccessFragment.newInstance(null, it, true))
                            }
                        } else {
                            Toast.makeText(activity,
                                payment3dReturnUrl.getQueryParameter("message") ?: getString(R.string.general_payment_not_success),
                                    Toast.LENGTH_LONG).show()

                            activity?.onBackPressed()
                        }
                    }

                } catch (e: Exception) {
                    // Any exception from parsing or navigation is only logged.
                    Log.i("TAG", e.localizedMessage)
                }

                // Always false, so the WebView goes on loading the URL itself even after it was
                // handled here.
                return false
            }
        }
        binding!!.webView.webChromeClient = WebChromeClient()

        // Without content there is nothing to show, so the whole activity is closed.
        val content = arguments?.getString("content")
        if (content != null) {
            binding!!.webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", null, null)
        } else {
            activity?.finish()
        }
    }
}
