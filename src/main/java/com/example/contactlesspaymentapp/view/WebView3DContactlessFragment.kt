/*
 * Shows the bank's 3D Secure page in a WebView and finishes the payment from what that page does.
 * The page comes from the activity-scoped transfer view model through modelObserver. The
 * WebViewClient watches every navigation. A URL with host 3dsuccess sends a complete request built
 * by buildCompleteRequest, and completeObserver turns the result into success, which opens the
 * order completed screen, or into fail. Load errors of the main page, HTTP errors of capture-3d
 * and the main page, and URLs with other schemes show a toast and go back through onBackPressed2,
 * but only while this fragment is the current one. The toolbar back and cancel buttons stay hidden
 * the whole time.
 */
package com.example.contactlesspaymentapp.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentWebView3DContactlessBinding
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CompleteTransactionResponseModel
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import androidx.core.os.bundleOf
import com.example.contactlesspaymentapp.utils.ErrorKeys
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel
import com.example.contactlesspaymentapp.viewmodel.datatransferlayer.App3DWebViewTransferViewModel
import org.json.JSONObject

class WebView3DContactlessFragment : BaseFragment(), View.OnClickListener {

    lateinit var completeViewModel: CompleteViewModel
    lateinit var title: TextView

    var binding: FragmentWebView3DContactlessBinding ? = null
    lateinit var transferViewModel : App3DWebViewTransferViewModel
    /**
     * One instance is reused: buildCompleteRequest changes it in place, so a field whose source is
     * null keeps the value it had from an earlier call.
     */
    private val completeRequest = PrepareToCompleteRequestModel()
    /**
     * Set from the isCraftgateCreditCardActive argument in onViewCreated. getBoolean gives false
     * when the key is missing.
     */
    var craftgateCreditCardActive: Boolean? = false

    lateinit var backArrow: ImageView
    lateinit var cancelProcess: TextView

    lateinit var navController9 :NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // completeViewModel is scoped to this fragment, while transferViewModel is scoped to the
        // activity, so a page posted by the previous screen is still held here.
        completeViewModel = ViewModelProvider(this)[CompleteViewModel::class.java]
        transferViewModel = ViewModelProvider(requireActivity())[App3DWebViewTransferViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_web_view3_d_contactless, container, false)
        binding = FragmentWebView3DContactlessBinding.bind(view)
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            craftgateCreditCardActive = it.getBoolean("isCraftgateCreditCardActive")
        }

        Log.d("WEBVIEWTAG", " Created WebView")
        // Kept for success, which navigates from this destination.
        navController9 = Navigation.findNavController(view)
        var navHostFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        // The first child of the nav host is looked up but not used
        navHostFragment!!.childFragmentManager.fragments[0]
        // The running transaction is cancelled before a new one is requested with this
        // destination's id.
        cancelTransaction()
        requestTransaction(R.id.webView3DContactlessFragment)
        // With either value of hideAll, both the back arrow and cancel are hidden.
        hideToolbarButtons(false)


        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = "Güvenli Ödeme"

        val activity : Activity = requireActivity() as ContactMainActivity

        //klavyeyi kapat
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View takes its place, so the call gets a view without a
        // null check.
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)

        // This local binding hides the field. The !! relies on onCreateView having set the field.
        val binding = binding!!
        val webSettings = binding.wWFor3D.settings
        // JavaScript, DOM storage and the database are turned on for the loaded page.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        binding.wWFor3D.webViewClient = object : WebViewClient() {

            override fun onReceivedError( view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // isAdded guards requireActivity and getString, which throw once the fragment is
                // detached. Failures of images or scripts on the page are ignored.
                if (isAdded && request?.isForMainFrame == true) {
                    hideToolbarButtons(true)
                    Toast.makeText( requireActivity() , getString(R.string.general_payment_not_success), Toast.LENGTH_LONG).show()
                    // onBackPressed2 runs only while this fragment is the one shown, so a late
                    // error does not go back from another screen.
                    if (currentFragment is WebView3DContactlessFragment) {
                        onBackPressed2()
                    }
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                if (isAdded) {

                    errorResponse?.let {
                        when (errorResponse.statusCode) {
                            400 -> {
                                if (request?.url?.lastPathSegment == "capture-3d") {
                                    hideToolbarButtons(true)
                                    val headers = errorResponse.responseHeaders
                                    if (headers["x-error"] != null) {
                                        // The header must be a JSON object, or JSONObject throws.
                                        // An empty object makes keys().next() throw.
                                        val errorText = JSONObject(headers["x-error"]!!)
                                        // The value of the first key is trimmed and its first two
                                        // characters are dropped. For example, "  xyCard declined"
                                        // becomes "Card declined".
                                        showErrorToast(errorText.get(errorText.keys().next()).toString().trim().drop(2))
                                    } else {
                                        showErrorToast("ödeme yapılamadı. ")
                                    }
                                    if (currentFragment is WebView3DContactlessFragment) {
                                        onBackPressed2()
                                    }
                                }
                            }
                            404 -> {
                                if (request?.url?.lastPathSegment == "capture-3d") {
                                    hideToolbarButtons(true)
                                    showErrorToast("Hata oluştu lütfen tekrar deneyiniz.")
                                    if ( (currentFragment is WebView3DContactlessFragment) && (currentFragment !is CreditCardContactlessFragment) ) {
                                        onBackPressed2()
                                    }

                                }
                            }
                            422 -> {
                                if (request?.url?.lastPathSegment == "capture-3d") {
                                    hideToolbarButtons(true)
                                    val headers = errorResponse.responseHeaders
                                    // As in the 400 branch, a 422 without an x-error header
                                    // shows only the general text.
                                    val textForUser = headers["x-error"]?.let { header ->
                                        val errorText = JSONObject(header)
                                        errorText.get(errorText.keys().next()).toString().trim().drop(2)
                                    } ?: ""
                                    Log.d("WEBVIEWTAG", textForUser)
                                    // The general text always comes first. With no header,
                                    // textForUser is empty, so only the general text shows.
                                    showErrorToast("ödeme yapılamadı. " + textForUser)
                                    if ( (currentFragment is WebView3DContactlessFragment) && (currentFragment !is CreditCardContactlessFragment) ) {
                                        onBackPressed2()
                                    }
                                }
                            }
                            500 -> {
                                if (request?.url?.lastPathSegment == "capture-3d") {
                                    hideToolbarButtons(true)
                                    showErrorToast("ödeme yapılamadı. ")
                                    if (currentFragment is WebView3DContactlessFragment) {
                                        onBackPressed2()
                                    }
                                }
                            }
                            else -> {
                                // Any other status of the main page ends the payment; resources
                                // it loads, such as images or scripts, are ignored.
                                Log.d("WEBVIEWTAG", "${request?.url} with error code: ${errorResponse.statusCode}")
                                // Here the main frame is checked instead of the capture-3d path.
                                if (request?.isForMainFrame == true) {
                                    hideToolbarButtons(true)
                                    showErrorToast("ödeme yapılamadı. ")
                                    if (currentFragment is WebView3DContactlessFragment) {
                                        onBackPressed2()
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Returning true stops the WebView from loading the URL, and returning false lets it
            // load.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                Log.d("WEBVIEWTAG", "request url" + request)
                val resultMessage = Uri.parse(request)
                // When the fragment is not added, false lets the WebView load the URL itself.
                if (isAdded) {
                    // The 3D page reports its outcome by loading a URL whose host is "3dsuccess";
                    // any other host outside the web (http, https) counts as failure, with its
                    // message query parameter as the toast text. The bank's own pages load on.
                    when (resultMessage.host?.lowercase()) {
                        "3dsuccess" -> {
                            Log.d("WEBVIEWTAG", " 3d catch")
                            if (craftgateCreditCardActive == true) {
                                // Each success URL starts a new call and adds completeObserver
                                // again, tied to the view lifecycle.
                                CompleteViewModel.complete3DToComplete(buildCompleteRequest()).observe(viewLifecycleOwner, completeObserver)
                            } else {
                                CompleteViewModel.complete3DToComplete(buildCompleteRequest()).observe(viewLifecycleOwner, completeObserver)
                            }
                        }
                        else -> {
                            if (resultMessage.scheme.equals("http", true) || resultMessage.scheme.equals("https", true)) return false
                            Toast.makeText(this@WebView3DContactlessFragment.activity, resultMessage.getQueryParameter("message") ?: getString(R.string.general_payment_not_success), Toast.LENGTH_LONG).show()
                            if (currentFragment is WebView3DContactlessFragment) {
                                onBackPressed2()
                            }
                        }
                    }
                    // A success URL or a URL with another scheme is handled here, so it is never
                    // loaded.
                    return true
                }
                return false
            }

        }

        // The default WebChromeClient lets the page's JavaScript dialogs and progress reach the
        // WebView.
        binding.wWFor3D.webChromeClient = WebChromeClient()


        // Observed with viewLifecycleOwner, so no new page is loaded after onDestroyView.
        transferViewModel.url.observe(viewLifecycleOwner, modelObserver)

    }

    override fun onClick(view: View?) {
        // backArrow is assigned in hideToolbarButtons, which onViewCreated calls first.
        if (view != null && view.id == backArrow.id)
            requireActivity().onBackPressed()
    }

    fun hideToolbarButtons(hideAll: Boolean ){
        // The views are looked up again on each call, so this also works when called from
        // onDestroyView.
        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        if (!hideAll){
            backArrow.visibility = View.GONE
            cancelProcess.visibility = View.GONE
        } else if (hideAll){
            backArrow.visibility = View.GONE
            cancelProcess.visibility = View.GONE
        }
    }

    /**
     * Each page posted to the activity-scoped transfer view model (the bank's 3D HTML) is loaded
     * into the 3D WebView.
     */
    private val modelObserver = WebView3DObserver(this, 0)

    private val completeObserver = Observer<Resource<CompleteTransactionResponseModel>> {
        // A null value or LOADING does nothing, so only a final result reaches fail or success.
        if (it != null && it.status != Status.LOADING) {
            if (it.status != Status.SUCCESS) {
                // The server's reason comes as the error's message (read from its error body); an
                // error without one is logged with an empty message and still fails.
                val headerErrorResponse = it.message ?: ""
                // The message is wrapped in a list, so the log prints it as, for example, "[card
                // declined]".
                val errorMessageList = arrayListOf<String>()
                errorMessageList.add(headerErrorResponse) // to log the error message from server.
                Log.e(ErrorKeys.PREPARE_3DS_TO_COMPLETE, errorMessageList.toString())
                fail()
            } else {
                Log.i(ErrorKeys.PREPARED_3DS_TO_COMPLETE, it.data.toString())
                success(it.data)
            }
        }
    }

    /** The 3D payment could not be completed: the user is told so and taken back to the card form. */
    private fun fail() {
        (activity as ContactMainActivity?)?.hideProgress()
        // As with the WebView errors, onBackPressed2 runs only while this fragment is current.
        showErrorToast(getString(R.string.general_payment_not_success))
        if (currentFragment is WebView3DContactlessFragment) {
            onBackPressed2()
        }
    }

    /** The 3D payment is complete: the order completed screen opens with the campaign link, if any. */
    private fun success(model: CompleteTransactionResponseModel?) {
        (activity as ContactMainActivity?)?.hideProgress()
        // The completed payment is logged with the fixed method name CREDITCARD.
        FirebaseContactlessManager.logCompletePayment("CREDITCARD")
        // The link is null when the model or its field is null.
        navController9.navigate(
            R.id.action_webView3DContactlessFragment_to_orderCompleted,
            bundleOf("additionalCampaignLink" to model?.additionalCampaignLink),
            null
        )
    }

    private fun buildCompleteRequest(): PrepareToCompleteRequestModel {
        completeRequest.apply {
            transferModel?.let {
                customerGuid = it.guID
            }

            arguments?.let {
                // getLong gives 0 when qrCodeWithBundle is missing.
                code = it.getLong("qrCodeWithBundle")
            }
            clientVersion = ConfigurationManager.clientVersion.toString()
            // The client version and the fixed client name are set on every call, unlike the
            // fields above, which are skipped when their source is null.
            client = "ANDROID"
        }
        return completeRequest
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroyView and cleared here again.
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity is still attached here, so requireActivity can find the toolbar views
        // before the view goes away.
        hideToolbarButtons(hideAll = true)
        binding = null

    }


}
