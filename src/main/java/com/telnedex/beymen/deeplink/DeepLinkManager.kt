package com.telnedex.beymen.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.tasks.BackgroundTask
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountActivity
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Opens links inside the app. The app's own scheme carries the page in its host
 * (scheme://CustomerOrders?orderID=1); a web link is resolved by the server (mbdeeplink/get) to a
 * page of the app, which BackgroundTask (kind 0) opens.
 */
object DeepLinkManager {

    /** An app-scheme link: the host is the HomeActivity keyword, the query parameters its extras. */
    @JvmStatic
    fun handleIntent(uri: Uri, activity: Activity, intent: Intent) {
        val homeIntent = Intent(activity, HomeActivity::class.java)
        homeIntent.putExtras(intent)
        homeIntent.putExtra("isFromDeepLink", true)
        homeIntent.putExtra("keyword", uri.host)
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name)
            when (name) {
                "messageId" -> homeIntent.putExtra(name, value?.toIntOrNull() ?: 0)
                // HomeActivity reads these with getBooleanExtra, which gives false for a String extra.
                "OnlyReducedPrices", "IsSearch", "isFromLogin" -> homeIntent.putExtra(name, value.toBoolean())
                else -> homeIntent.putExtra(name, value)
            }
        }
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        NavigationHelper.startActivityWithAnimation(activity, homeIntent)
    }

    /** A link from outside the app: the screen that received it (DeepLinkActivity, which shows nothing) closes once the page opens. */
    @JvmStatic
    @JvmOverloads
    fun openDeepLink(
        uri: Uri,
        context: Context,
        type: UniversalDeepLinkTypes,
        finishCurrent: Boolean = true,
        openInBrowserIfUnknown: Boolean = false
    ) {
        handleDeepLink(uri, context, type, finishCurrent, openInBrowserIfUnknown)
    }

    /**
     * Asks the server which page of the app the link stands for and opens it on the UI thread.
     * finishCurrent closes the calling activity afterwards; openInBrowserIfUnknown opens a link the
     * server cannot resolve in the browser (otherwise a deep link without a page opens the home tab,
     * and a link tapped in a web view loads in that web view).
     */
    @JvmStatic
    @JvmOverloads
    fun handleDeepLink(
        uri: Uri,
        context: Context,
        type: UniversalDeepLinkTypes,
        finishCurrent: Boolean = false,
        openInBrowserIfUnknown: Boolean = false
    ) {
        val activity = context as Activity
        val factory = KoinJavaComponent.get<DeeplinkFactory>(DeeplinkFactory::class.java)
        factory.getDeeplinkCall(uri.toString()).enqueue(object : Callback<BaseResponseModel<DeeplinkResponseModel>> {
            override fun onResponse(
                call: Call<BaseResponseModel<DeeplinkResponseModel>>,
                response: Response<BaseResponseModel<DeeplinkResponseModel>>
            ) {
                val body = response.body()
                if (body?.result != null) {
                    val deleteUserIntent = Intent(activity, DeleteAccountActivity::class.java)
                    activity.runOnUiThread(BackgroundTask(body, activity, type, uri.toString(), deleteUserIntent, 0))
                    if (finishCurrent) activity.finish()
                } else {
                    openUnknown(uri, activity, type, finishCurrent, openInBrowserIfUnknown)
                }
            }

            override fun onFailure(call: Call<BaseResponseModel<DeeplinkResponseModel>>, t: Throwable) {
                openUnknown(uri, activity, type, finishCurrent, openInBrowserIfUnknown)
            }
        })
    }

    private fun openUnknown(
        uri: Uri,
        activity: Activity,
        type: UniversalDeepLinkTypes,
        finishCurrent: Boolean,
        openInBrowser: Boolean
    ) {
        if (openInBrowser) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else if (type == UniversalDeepLinkTypes.DeepLink) {
            NavigationHelper.openHomeTab(activity)
        } else if (type is UniversalDeepLinkTypes.WebViewInternal) {
            activity.runOnUiThread { type.webView.loadUrl(uri.toString()) }
        }
        if (finishCurrent) activity.finish()
    }
}
