/*
 * Hosts a WebView whose behaviour is driven by intent extras: title visibility, JavaScript,
 * maintenance mode and PulpoAR camera mode. setupActivity reads the extras, configures the
 * settings and clients, registers SDKInterface as AndroidInterface and loads the URL. Page
 * JavaScript calls back into SDKInterface, which adds products to the cart, logs events or
 * navigates back on the UI thread. In maintenance mode, link taps query a deeplink endpoint, and
 * page loads outside the maintenance page jump to the home screen; otherwise links are routed
 * through DeepLinkManager. File uploads pass from onShowFileChooser to onActivityResult through
 * the filePathCallback field.
 */
package com.telnedex.beymen.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.example.contactlesspaymentapp.view.DialogButtonListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.viewmodel.WebViewWithCssViewModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class WebViewWithCssActivity : DeeplinkBaseActivity() {

    /**
     * Holds a second SDKInterface instance, separate from the one registered with the WebView in
     * setupActivity.
     */
    var sdkInterface: SDKInterface? = null
    @BindView(R.id.webView)
    @JvmField
    var wvMain: WebView? = null
    /**
     * Set from IS_MAINTENANCE_SCREEN; switches back handling, link handling, page-finished
     * redirection and onDestroy to maintenance behaviour.
     */
    var isMaintenance: Boolean = false;
    /**
     * Pending WebView upload callback. onShowFileChooser sets it, and onActivityResult answers it
     * and then clears it to null.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null;
    /**
     * Read from NO_TITLE, which defaults to true. When false, the toolbar is hidden and back
     * presses are ignored unless this is the maintenance screen.
     */
    var showTitle = true
    private val fileChooserRequestCode = 1;
    val viewModel: WebViewWithCssViewModel by KoinJavaComponent.inject(WebViewWithCssViewModel::class.java)
    private val cameraPermissionRequestCode = 200

    /**
     * Reads the product code from the clicked Button's tag and posts it to the page as a JSON
     * message. For example, tag ABC yields a message with product_code 'ABC'. A view that is not a
     * Button throws ClassCastException.
     */
    fun applyProductWithCode(view: View) {
        val productCode = (view as Button).tag.toString()
        val js =
            "javascript:postMessage(JSON.stringify({applyProductWithCode:{product_code:'${productCode}'}}),'*')"
        wvMain?.evaluateJavascript(js, null)
    }

    /**
     * Any result other than an OK file-chooser result, including a cancel or another request code,
     * answers the pending callback with null. An OK result that carries no data URI also passes
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == fileChooserRequestCode && resultCode == RESULT_OK) {
            val result = data?.data?.let { arrayOf(it) };
            filePathCallback?.onReceiveValue(result);
            filePathCallback = null;
        } else {
            filePathCallback?.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * With the title shown, back first walks the WebView history and leaves only when there is
     * none. Without the title, back leaves only on the maintenance screen and is otherwise
     * swallowed.
     */
    override fun onBackPressed() {
        if (showTitle) {
            wvMain?.apply {
                if (canGoBack()) {
                    goBack()
                } else {
                    super.onBackPressed()
                }
            } ?: super.onBackPressed()
        } else if (isMaintenance) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Closing the maintenance screen resets the application's isInitialized flag.
        if (isMaintenance) {
            BeymenApplication.instance.isInitialized.set(false)
        }
        // The WebView is destroyed before super, and the reference is cleared afterwards, so later
        // null-checked uses of wvMain do nothing.
        wvMain?.destroy()
        super.onDestroy()
        wvMain = null;
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                val cameraPermission = grantResults[0]
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_web_view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupActivity(bundle: Bundle?) {
        // Extras read here: TOOLBAR_TITLE, PULPOAR, URL_TO_LOAD, ENABLE_JS, NO_TITLE and
        // IS_MAINTENANCE_SCREEN.
        val title = intent.getStringExtra("TOOLBAR_TITLE")
        val pulpoar = intent.getBooleanExtra("PULPOAR", false)
        var url = intent.getStringExtra("URL_TO_LOAD")
        val javascriptEnabled = intent.getBooleanExtra("ENABLE_JS", false)
        intent.getStringExtra("CUSTOM_CSS")
        showTitle = intent.getBooleanExtra("NO_TITLE", true)
        isMaintenance = intent.getBooleanExtra("IS_MAINTENANCE_SCREEN", false)
        // These settings are set again further down, where JavaScript is taken from ENABLE_JS with
        // a default of true, so an intent without that extra ends with JavaScript enabled.
        wvMain?.settings?.setJavaScriptEnabled(javascriptEnabled)
        wvMain?.settings?.setSupportZoom(true)
        wvMain?.settings?.setLoadWithOverviewMode(true)
        wvMain?.settings?.setUseWideViewPort(true)
        wvMain?.getSettings()?.setUserAgentString(Utils.getUserAgent())

        titleText.setText(title)
        titleText.setVisibility(View.VISIBLE)
        if (showTitle) {
            titleText.setVisibility(View.VISIBLE)
            backIcon.setVisibility(View.VISIBLE)

        } else {
            titleText.setVisibility(View.GONE)
            backIcon.setVisibility(View.GONE)
            backIcon.isClickable = false
        }
        // In PulpoAR mode, camera permission is requested with request code 200 when it is not
        // already granted.
        if (pulpoar) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val permissions =
                    arrayOf<String?>(Manifest.permission.CAMERA, Manifest.permission_group.CAMERA)
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    cameraPermissionRequestCode
                )
            }
        }
        backIcon.apply {
            setOnClickListener(ActivityClickListener(this@WebViewWithCssActivity, 5))
        }

        // The URL is rewritten through buildWebViewUrl unless it contains both hideheader=true and
        // hidefooter=true. For example, a URL with only hideheader=true is still rewritten. A null
        // URL is left alone and later loads as the string null via toString.
        if (url != null && (url?.contains("hideheader=true") == false || url?.contains("hidefooter=true") == false)) {
            url = BeymenApplication.buildWebViewUrl(url!!)
        }




        // wvMain must already be bound here; the !! throws if the layout binding left it null.
        with(wvMain!!) {
            settings.apply {
                javaScriptEnabled = intent.getBooleanExtra("ENABLE_JS", true)
                allowFileAccess = true
                allowContentAccess = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
            }

            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                    Log.d("WebView", "$message -- From line $lineNumber of $sourceID")
                }

                // Grants a page's resource request, such as camera access, only when the
                // requesting origin's host equals the host of the final url captured above. For
                // example, a page at host a.test grants requests from origin host a.test and
                // denies all other origins. A URL without a host denies every request.
                override fun onPermissionRequest(request: PermissionRequest) {
                    val pageHost = url?.let { Uri.parse(it).host }
                    if (pageHost != null && request.origin.host == pageHost) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onShowFileChooser(
                    view: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    params: FileChooserParams?
                ): Boolean {
                    // The callback is stored so onActivityResult can hand back the chosen image
                    // URI. Returning true tells the WebView the chooser is handled here.
                    this@WebViewWithCssActivity.filePathCallback = filePathCallback;

                    // Create an Intent to launch the file manager
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*" // You can specify the file type here

                    intent.addCategory(Intent.CATEGORY_OPENABLE)

                    // Start the file manager activity
                    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Select Source")
                    startActivityForResult(chooserIntent, fileChooserRequestCode)

                    return true
                }


            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // In maintenance mode a link tap never navigates. Instead, a request to the
                    // deeplink endpoint decides whether to leave: a response body with none of the
                    // four ErrorCode 5000 spellings closes the screen. A network failure leaves
                    // the screen as it is.
                    if (isMaintenance) {
                        val client = OkHttpClient()
                        val request = Request.Builder()
                            .url("https://www.store.example/api/mbdeeplink/get?url=/")
                            .build()

                        client.newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {

                            }

                            override fun onResponse(call: Call, response: Response) {
                                // OkHttp runs this callback off the main thread, so onBackPressed
                                // is posted to the main looper. A null body matches none of the
                                // markers and therefore also closes the screen.
                                val jsonData = response.body?.string()
                                if (
                                    jsonData?.contains("\"ErrorCode\":5000") != true &&
                                    jsonData?.contains("\"errorCode\":5000") != true &&
                                    jsonData?.contains("\"ErrorCode\":\"5000\"") != true &&
                                    jsonData?.contains("\"errorcode\":5000") != true
                                ) {
                                    Handler(Looper.getMainLooper()).post {
                                        onBackPressed()
                                    }
                                }
                            }
                        })
                    }
                    else {
                        // Outside maintenance mode, a link tap is handed to DeepLinkManager
                        // whenever wvMain is still set. Every path returns true, so the WebView
                        // itself never follows the link.
                        if (wvMain != null) {
                            DeepLinkManager.handleDeepLink(
                                request.url,
                                this@WebViewWithCssActivity,
                                UniversalDeepLinkTypes.DeepLink
                            )
                            return true
                        }
                    }
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // When the maintenance page finishes loading a URL that does not contain
                    // maintenance, the home screen opens with a cleared task and this activity
                    // finishes.
                    if (isMaintenance && url != null && !url.contains("maintenance")) {
                        NavigationHelper.openHomeClearTask(this@WebViewWithCssActivity)
                        finish()
                    }
                }
            }
            // Page scripts reach these methods as AndroidInterface, the same name used by the
            // snippets that SdkEventScriptLambda builds.
            addJavascriptInterface(SDKInterface(), "AndroidInterface");
            sdkInterface = SDKInterface()

            postDelayed({ }, 500)
            loadUrl(url.toString())
        }

    }

    inner class SDKInterface {

        @JavascriptInterface
        fun onAddToCart(payload: String) {
            var jsonArray = JSONArray(payload);
            var data = jsonArray.getJSONObject(0)
            var splittedSlug = data.getString("slug").split("-")
            var variantId = splittedSlug[3];
            var productId = splittedSlug[1];
            var quantity = splittedSlug[5];
            runOnUiThread {
            // The dialog is built first but shown only if the cart call reports success. On
            // failure, the returned message is shown, or a default text when the message is null.
            val builder = AlertDialog.Builder(this@WebViewWithCssActivity, R.style.AlertDialogCustom)
                .setTitle(getString(R.string.general_info))
                .setMessage(getString(R.string.products_added_basket))
                .setPositiveButton(getString(R.string.go_to_basket), DialogActionListener(this@WebViewWithCssActivity, 2))
                .setNegativeButton(
                    getString(R.string.continue_shopping),
                    DialogButtonListener(4)
                ).setCancelable(false)

            // The loading indicator stays up until the cart callback hides it, whatever the
            // outcome.
            showLoading()
            CartManager.addToCart(productId, variantId, "", quantity,
                object : CartManagerListener {
                    override fun onCartResult(message: String?, status: Boolean) {
                        hideLoading()
                        if (status) {
                            builder.show()
                        } else {
                            showMessage(message ?: getString(R.string.page_products_added_basket_failed))
                        }
                    }
                })
            }
        }

        @JavascriptInterface
        fun onGoToProduct(payload: String) {
            // A missing slug or web_link becomes an empty string. The product id is null when the
            // slug has fewer than two hyphen-separated parts.
            val json = Gson().fromJson(payload, JsonObject::class.java)
            val splittedSlug = (json.get("slug")?.asString ?: "").split("-")
            var productId = splittedSlug.getOrNull(1)
            var webLink = Uri.parse(json.get("web_link")?.asString ?: "")
        }

        @JavascriptInterface
        fun onError(payload: String) {
            Log.d("PulpoAR", "Error: $payload")
        }

        @JavascriptInterface
        fun onReady(payload: String) {
            JSONObject(payload)
            // Every top-level key of the ready payload is copied into a map, which is then written
            // to the log.
            val payloadData = JSONObject(payload)
            val param = HashMap<String, Any>().apply {
                payloadData.keys().forEach { key ->
                    val value = payloadData.get(key)
                    put(key, value)
                }
            }
            Log.d("PulpoAR", "PulpoAR is ready: $param")

        }

        @JavascriptInterface
        fun onGoBack(payload: String) {
            // Back navigation is posted to the UI thread because JavaScript interface calls arrive
            // off it.
            runOnUiThread { onBackPressed() }
        }

    }

    companion object {
        /** What a JavaScript callback that brings no value stands for. */
        const val NO_VALUE = -1
    }
}
