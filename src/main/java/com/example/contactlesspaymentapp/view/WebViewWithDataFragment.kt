/*
 * Displays HTML passed in the agreementText argument inside a WebView and wires up the activity's
 * shared toolbar. The cancel text returns to the app, the back arrow calls onBackPressed2, the
 * title is set and the timer is shown. Links are intercepted in shouldOverrideUrlLoading: mail
 * links open a mail app, tel links start a call once CALL_PHONE is granted, and other links load
 * in the WebView. When the permission is missing, the call intent is kept in a field, and
 * onRequestPermissionsResult starts it once the user grants the request, so the two methods share
 * that field and the request code.
 */
package com.example.contactlesspaymentapp.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentWebViewDataBinding

class WebViewWithDataFragment : BaseFragment() {
    lateinit var binding: FragmentWebViewDataBinding
    /**
     * Set in shouldOverrideUrlLoading before a permission request. onRequestPermissionsResult
     * reuses it, so it must hold the last built intent by then.
     */
    private lateinit var intent: Intent
    /**
     * Tags the CALL_PHONE request so onRequestPermissionsResult can tell its result apart from
     * other requests.
     */
    private val requestCode = 1000
    lateinit var title: TextView
    lateinit var backArrow: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = this.transferModel
        Log.d("MAINFRAGMENT", "userModel: $args")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web_view_data, container, false)
        binding = FragmentWebViewDataBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress indicator is hidden only in onPageFinished, so it stays up until a page has
        // finished loading.
        this.showProgress()
        val homeButton = Navigation.findNavController(view)
        // These views belong to the activity layout, not to this fragment's, so the listeners set
        // here replace any set by earlier screens.
        val cancelTransactionButton =
                requireActivity().findViewById<TextView>(R.id.TWCancelAllProcess)
        cancelTransactionButton.setOnClickListener(View.OnClickListener {
            returnToApp()
        })
        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.visibility = View.VISIBLE
        backArrow.setOnClickListener(
                View.OnClickListener {
                    onBackPressed2()

                }
        )
        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = getString(R.string.pay_with_qr)
        val time = requireActivity().findViewById<TextView>(R.id.TWMainTimer)
        time.visibility = View.VISIBLE
        val args = arguments
        if (args != null) {
            // Despite its key, the value is HTML markup that is loaded directly. Without it,
            // nothing is loaded into the WebView.
            val url = args.getString("agreementText")
            if (url != null) {
                this.showProgress()
                binding.webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        this@WebViewWithDataFragment.hideProgress()
                    }
                    @RequiresApi(Build.VERSION_CODES.N)
                    override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                    ): Boolean {
                        // The mailto check uses a substring match anywhere in the URL; phone links
                        // are taken over only when their scheme is "tel".
                        if (request.url.toString().contains("mailto")) {
                            // SENDTO with the mailto URI lets a mail app take the address. If no
                            // app can handle it, the user sees the general error toast.
                            intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse(request.url.toString())
                            try {
                                startActivity(intent)
                            } catch (exp: ActivityNotFoundException) {
                                showErrorToast(getString(R.string.general_error))
                            }
                        } else if (request.url.scheme.equals("tel", ignoreCase = true)) {
                            intent = Intent(Intent.ACTION_CALL, Uri.parse(request.url.toString()))
                            // When the fragment has no context, permission is null, which is not
                            // GRANTED, so the code falls through to requesting the permission.
                            val permission =
                                    context?.let {
                                        ContextCompat.checkSelfPermission(
                                                it,
                                                Manifest.permission.CALL_PHONE
                                        )
                                    }
                            if (permission == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    startActivity(intent)
                                } catch (exp: SecurityException) {
                                    exp.printStackTrace()
                                }
                            } else {
                                // The result arrives in onRequestPermissionsResult, which starts
                                // the intent stored above.
                                this@WebViewWithDataFragment.requestPermissions(
                                        arrayOf(Manifest.permission.CALL_PHONE),
                                        requestCode
                                )
                            }
                        } else {
                            // Other URLs go to the default handling, which lets the WebView load
                            // them itself.
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                        // Returning true tells the WebView that the mail or phone link was handled
                        // here and must not be loaded.
                        return true
                    }
                }



                // A null base URL loads the markup under about:blank, and the data is read as
                // UTF-8 HTML.
                binding.webView.loadDataWithBaseURL(null , url , "text/html" , "UTF-8" , null )

            }
        }

        // JavaScript is switched off for the displayed content on every view creation, even when
        // no HTML was supplied.
        binding.webView.getSettings().setJavaScriptEnabled(false)


    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            // checking whether user granted the permission or not.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Starts the call intent that was stored when the tel link was tapped.
                startActivity(intent)
            } else {
                // An empty results array, as when the request is interrupted, counts as a denial
                // and shows the general error.
                showErrorToast(getString(R.string.general_error))
            }
        } else {
            // Other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
