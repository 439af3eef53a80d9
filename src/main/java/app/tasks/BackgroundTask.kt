/*
 * Runs one of two background jobs chosen by kind: routing a resolved deep-link response to the
 * matching screen, or downloading a JSON key set and returning one key to another thread. The five
 * untyped slots are filled by a constructor, and run casts them to the types its branch expects.
 * The deep-link branch reads the response's page type and picks an activity, an external browser
 * or an existing web view, checking the stored user where a screen needs login. The download
 * branch writes its result into a shared reference and then signals a condition under the caller's
 * lock.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.facebook.internal.security.OidcSecurityUtil
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.LogInActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.changePassword.ChangePasswordActivity
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.deeplink.UniversalDeepLinkWebViewClient
import com.telnedex.beymen.model.DeepLinkParameterModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.onlinegmc.OnlineGMCActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.NoWhenBranchMatchedException
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Each slot holds a different type depending on kind, so callers must pass the types run will cast
 * to, or run throws ClassCastException.
 */
class BackgroundTask : Runnable {
    val kind: Int           // 0: deep link navigation, 2: public key download
    val primary: Any?       // BaseResponseModel / open id key URL
    val context: Any?       // Activity / result holder
    val secondary: Any?     // UniversalDeepLinkTypes / lock
    val text: Any?          // path / kid
    val extra: Any?         // Intent / Condition

    constructor(primary: Any?, context: Any?, secondary: Any?, text: Any?, extra: Any?, kind: Int) {
        this.kind = kind; this.primary = primary; this.context = context; this.secondary = secondary; this.text = text; this.extra = extra
    }

    /**
     * Builds the key-download job with kind fixed at 2. The caller is expected to hold lock and
     * await con, since run signals con when the download ends, whether it succeeded or failed.
     */
    constructor(openIdKeyUrl: URL, result: Ref.ObjectRef<String>, kid: String, lock: ReentrantLock, con: Condition) {
        kind = 2; primary = openIdKeyUrl; context = result; text = kid; secondary = lock; extra = con
    }

    override fun run() {
        // Only kind 0 takes the deep-link path; every other value, not just 2, runs the download
        // branch and its casts.
        when (kind) {
            0 -> {
                val context = this.context as Activity
                val universalDeepLinkTypes = secondary as UniversalDeepLinkTypes
                val path = text as String
                val intentDeleteUser = extra as Intent
                val response = primary as BaseResponseModel<DeeplinkResponseModel>

                // result must be non-null or this throws NullPointerException. Page types match
                // exactly and case-sensitively, and a null page type falls to the final else.
                when (response.result!!.pageType) {
                    "HomePage", "home" -> {
                        NavigationHelper.openHomeTab(context)
                    }
                    "CustomerLogin" -> {
                        NavigationHelper.openLogin(context)
                    }
                    "CustomerFavorites" -> {
                        // parameters may be null, so the extra below can carry null.
                        val reducedOnlyPrice = ((response.result as DeeplinkResponseModel).parameters as DeepLinkParameterModel?)?.onlyReducedPrice
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.putExtra("isFromDeepLink", true)
                        intent.putExtra("FavoriteTag", "FAVORITE_FRAGMENT")
                        intent.putExtra("OnlyReducedPrices", reducedOnlyPrice)
                        intent.putExtra("keyword", "FAVORITE_FRAGMENT")
                        // CLEAR_TOP reuses a HomeActivity already in the task and removes the
                        // activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                    "Cart" -> {
                        // Cart, orders and account info all need a stored user. Without one, the
                        // login screen opens instead and the requested page is not queued.
                        if (BeymenApplication.getClientPreferences().getUser() != null) {
                            NavigationHelper.openBasket(context)
                        } else {
                            NavigationHelper.openLogin(context)
                        }
                    }
                    "CustomerOrders" -> {
                        if (BeymenApplication.getClientPreferences().getUser() != null) {
                            NavigationHelper.openHomeWithKeyword(context,"CustomerOrders")
                        } else {
                            NavigationHelper.openLogin(context)
                        }
                    }
                    "CustomerInfo" -> {
                        if (BeymenApplication.getClientPreferences().getUser() != null) {
                            NavigationHelper.openHomeWithKeyword(context,"AccountInformation")
                        } else {
                            NavigationHelper.openLogin(context)
                        }
                    }
                    "StoresContent" -> {
                        NavigationHelper.openStoreLocations(context)
                    }
                    "ExternalWebView" -> if (response.result!!.parameters != null && response.result!!.parameters?.webViewUrl != null) {
                        when {
                            // DeepLink is matched by equality, while WebViewInternal and WebView
                            // are matched by type. All three send the URL to an outside handler
                            // instead of an in-app view.
                            universalDeepLinkTypes == UniversalDeepLinkTypes.DeepLink || universalDeepLinkTypes is UniversalDeepLinkTypes.WebViewInternal || universalDeepLinkTypes is UniversalDeepLinkTypes.WebView -> {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val webViewUrl: String? = response.result?.parameters?.webViewUrl
                                intent.setDataAndType(Uri.parse(webViewUrl), "text/html")
                                // BROWSABLE limits handlers to those accepting links. If no
                                // activity matches, startActivity throws
                                // ActivityNotFoundException.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                context.startActivity(intent)
                            }
                            universalDeepLinkTypes == UniversalDeepLinkTypes.Page -> {
                                NavigationHelper.openWebViewWithCustomCss(context, response.result!!.parameters?.title, response.result!!.parameters?.webViewUrl, response.result!!.parameters?.customCss, true)
                            }
                            universalDeepLinkTypes is UniversalDeepLinkTypes.SearchList -> {
                                response.result?.parameters?.webViewUrl?.let { universalDeepLinkTypes.webView.loadUrl(it) }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    "WebView" -> if (response.result!!.parameters != null && response.result!!.parameters?.webViewUrl != null) {
                        // Here WebViewInternal gets an in-app web view loaded directly, unlike the
                        // ExternalWebView case, which sends the same type to the browser.
                        when(universalDeepLinkTypes) {
                            is UniversalDeepLinkTypes.DeepLink, UniversalDeepLinkTypes.Page -> {
                                NavigationHelper.openWebViewWithCustomCss(context, response.result!!.parameters?.title, response.result!!.parameters?.webViewUrl, response.result!!.parameters?.customCss, true)
                            }
                            is UniversalDeepLinkTypes.WebView -> {
                                // Title and the JavaScript switch come from the link type, not
                                // from the response.
                                NavigationHelper.openWebViewWithCustomCss(context, universalDeepLinkTypes.title, response.result!!.parameters?.webViewUrl, response.result!!.parameters?.customCss, universalDeepLinkTypes.enableJS)
                            }
                            is UniversalDeepLinkTypes.WebViewInternal -> {
                                response.result?.parameters?.webViewUrl?.let {
                                    // JavaScript and a fresh client are set before loadUrl, so the
                                    // new page loads under these settings.
                                    universalDeepLinkTypes.webView.settings.javaScriptEnabled = true
                                    universalDeepLinkTypes.webView.webViewClient = UniversalDeepLinkWebViewClient()
                                    universalDeepLinkTypes.webView.loadUrl(it)
                                }
                            }
                            is UniversalDeepLinkTypes.SearchList -> {
                                (context as BaseActivity).showLoading()
                                // The loading indicator shown above requires the activity to be a
                                // BaseActivity; otherwise the cast throws.
                                response.result?.parameters?.webViewUrl?.let {universalDeepLinkTypes.webView.loadUrl(it) }
                            }
                        }
                    }
                    "TheOneTimeline" -> {
                        // pageType is non-null here because it just matched the literal, so the
                        // keyword is always "TheOneTimeline".
                        val keyword = response.result!!.pageType!!
                        if (BeymenApplication.getClientPreferences().getUser() != null) {
                            NavigationHelper.openHomeFromLogin(context,keyword,false)
                        } else {
                            val intent = Intent(context, LogInActivity::class.java)
                            // ReturnCode 6 and the keyword travel with the login screen when no
                            // user is stored.
                            intent.putExtra("ReturnCode", 6)
                            intent.putExtra("keyword", keyword)
                            NavigationHelper.startActivityWithAnimation(context, intent)
                        }
                    }
                    "ProductDetail" -> if (response.result!!.parameters != null && response.result!!.parameters?.productId != null) {
                        NavigationHelper.openProductDetail(context, response.result!!.parameters?.productId)
                    }
                    "ProductQuestions" -> {
                        val pageType = response.result?.pageType
                        if (BeymenApplication.getClientPreferences().getUser() != null) {
                            NavigationHelper.openHomeDeepLinkFromLogin(context, pageType,false)
                        } else {
                            // Without a user, login opens with code 7 and no page type is passed
                            // along.
                            NavigationHelper.openLoginWithCode(context, 7)
                        }
                    }
                    "ProductQuestionDetail" -> {
                        val pageType = response.result?.pageType
                        val messageID = response.result?.parameters?.messageId
                        if (BeymenApplication.getClientPreferences().getUser() != null) {
                            NavigationHelper.openHomeWithMessage(context,pageType,false,messageID)
                        } else {
                            // A null messageId becomes the text "null" here, since Kotlin's
                            // toString on a null value yields that string.
                            val mail: String? = messageID.toString()
                            val intent = Intent(context, LogInActivity::class.java)
                            intent.putExtra("ReturnCode", 7)
                            intent.putExtra("mail", mail)
                            // Request code 7 returns control to this activity's result handler
                            // after login.
                            NavigationHelper.startActivityForResultWithAnimation(context, intent, 7)
                        }
                    }
                    "Category" -> if (response.result!!.parameters != null) {
                        NavigationHelper.openProductList(context, response.result!!.parameters?.title, response.result!!.parameters?.categoryId, response.result!!.parameters?.requestUrl)
                    }
                    "Search" -> if (response.result!!.parameters != null) {
                        val isFromWebView = true
                        // When title is null, searchKey is used as the screen title.
                        NavigationHelper.openProductListSearch(context, response.result!!.parameters?.title ?: response.result!!.parameters?.searchKey, response.result!!.parameters?.categoryId, response.result!!.parameters?.requestUrl,isFromWebView)
                    }
                    "/Customer/ChangePassword" -> {
                        // The guid is taken from the raw path, not from the response. For example,
                        // "/Customer/ChangePassword?c=ab12" gives "ab12"; if "?c=" is absent,
                        // substringAfter returns the whole path.
                        val guid = path.substringAfter("?c=")
                        val intent = Intent(context, ChangePasswordActivity::class.java)
                        intent.putExtra("guid", guid)
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                    "ShareForYou" -> if (response.result!!.parameters != null) {
                        val requestUrl = response.result!!.parameters?.requestUrl
                        val intent = Intent(context, OnlineGMCActivity::class.java)
                        intent.putExtra("requestUrl", requestUrl)
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                    "OrderTracking", "ResellNew" -> {
                        // keyword is either "OrderTracking" or "ResellNew", and HomeActivity uses
                        // it to pick its screen.
                        val keyword = response.result!!.pageType!!
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.putExtra("isFromDeepLink", true)
                        intent.putExtra("keyword", keyword)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                    "DeleteUser" -> {
                        // The extra is added to the caller's intent before the user check, so the
                        // intent is changed even when nothing starts.
                        intentDeleteUser.putExtra("returnToActivity", "HomeActivity")
                        if (BeymenApplication.getClientPreferences().getUser() != null) {
                            context.startActivity(intentDeleteUser)
                        }
                    }
                    "ForgotPassword" -> {
                        // Unlike the path-based change-password case, the guid here comes from the
                        // response parameters and may be null.
                        val guid = response.result!!.parameters?.guid
                        val intent = Intent(context, ChangePasswordActivity::class.java)
                        intent.putExtra("guid", guid)
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                    else -> {
                        // Unknown or missing page type: as DeepLinkManager.openUnknown, a link tapped in a web view loads there
                        if (universalDeepLinkTypes == UniversalDeepLinkTypes.DeepLink) {
                            // Only DeepLink falls back to the home tab.
                            NavigationHelper.openHomeTab(context)
                        } else if (universalDeepLinkTypes is UniversalDeepLinkTypes.WebViewInternal) {
                            universalDeepLinkTypes.webView.loadUrl(path)
                        } else if (!(universalDeepLinkTypes is UniversalDeepLinkTypes.SearchList || universalDeepLinkTypes == UniversalDeepLinkTypes.Page || universalDeepLinkTypes is UniversalDeepLinkTypes.WebView)) {
                            // SearchList, Page and WebView do nothing for unknown page types; any
                            // other link type throws.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            else -> {
                val openIdKeyUrl = primary as URL
                val result = context as Ref.ObjectRef<String>
                val kid = text as String
                val lock = secondary as ReentrantLock
                val con = extra as Condition
                // Opening the connection does not send the request yet; reading inputStream below
                // does. It blocks on the network, so run must not execute on the main thread.
                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    try {
                        val response = connection.inputStream.bufferedReader().readText()
                        connection.inputStream.close()
                        // The key id is looked up in the top-level JSON object. result.element is
                        // written only when the read and parse both succeed.
                        result.element = JSONObject(response).optString(kid)
                    } catch (e: Exception) {
                        // Any failure, including a network error or a body that is not a JSON
                        // object, is logged and swallowed, leaving result.element unchanged for
                        // the waiter.
                        Log.d(
                            OidcSecurityUtil::class.java.name,
                            e.message ?: "Error getting public key"
                        )
                    }
                } finally {
                    // The finally block runs on success and failure alike, so the waiting thread
                    // is always woken.
                    connection.disconnect()
                    // signal must be called while holding the lock that con belongs to, or it
                    // throws IllegalMonitorStateException. signal wakes only one waiting thread.
                    lock.withLock {
                        con.signal()
                    }
                }
            }
        }
    }
}
