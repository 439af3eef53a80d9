/*
 * Runs the app's launch screen: it shows a Compose splash, handles text/plain shares, runs
 * security, analytics and advertising-ID setup, switches the launcher icon alias, and then either
 * shows a root warning or posts SplashActionRunnable after 2000 ms. A shared link goes two ways:
 * its first token is loaded in a hidden WebView whose client is
 * SplashActivityV2SetWebViewClientClosure, and the raw text goes to
 * SplashActivityV2SetAppSearchClosure1x1. Page titles flow into checkPageTitle. If no usable title
 * is given, getTitleFromUrl fetches the page with Jsoup and reads og:title. Both routes store
 * pageTitle and call openSharedPage. The internal fields are the state these helper classes share
 * with the activity.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.telnenix.sdk.Telnenix
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.data.local.LauncherIconType
import com.telnedex.beymen.dynamicLauncher.AppLauncherType
import com.telnedex.beymen.extensions.getLaunchActivityClassName
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import com.telnedex.beymen.v2.presentation.utils.trackSession
import com.scottyab.rootbeer.RootBeer
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivityV2 : AppCompatActivity() {

    companion object {
        /**
         * Only the first element matching the og:title selector is read.
         */
        private const val DEFAULT_INDEX = 0
    }

    internal val vm: SplashViewModelV2 by viewModel()
    private val logTag = "SplashActivityV2"
    private val clientPreferences: ClientPreferences by inject()
    private val beymenApplication by lazy { BeymenApplication.instance }

    // For shared URL handling
    private var isUrlPending = false
    /**
     * Kept so that checkPageTitle can fetch the page itself when no title is given.
     */
    internal var requestedUri: Uri? = null
    internal var isPageStarted = false
    internal var searchKeyword: String? = null
    private var pageTitle: String? = null

    // WebView for loading shared content
    internal lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize WebView
        webView = WebView(this).apply {
            visibility = View.INVISIBLE
            settings.javaScriptEnabled = true
            // The WebView is never attached to the layout and stays invisible; it exists only to
            // load the shared URL and report on it through this client.
            webViewClient = SplashActivityV2SetWebViewClientClosure(this@SplashActivityV2)
        }

        // Handle share intent
        val intentAction = intent.action
        val type = intent.type

        if (Intent.ACTION_SEND == intentAction && type != null && type == "text/plain") {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (sharedText != null) {
                val uri = Uri.parse(sharedText.split(" ").first()) // Extract first URL
                uri.scheme?.let {
                    // A prefix test on the scheme accepts both "http" and "https".
                    if (it.startsWith("http")) {
                        requestedUri = uri
                        isUrlPending = false
                        webView.loadUrl(uri.toString())
                    }
                }
                // Handle app search
                runBlocking { SplashActivityV2SetAppSearchClosure1x1(this@SplashActivityV2, sharedText).invoke(this) }
            }
        }

        setContent {
            BeymenAndroidTheme {
                // Get splash URL from settings
                val splashUrl = BeymenApplication.getClientPreferences().getSettings()?.splashUrl

                // An empty field is ignored. A valid URL replaces the global base URL before
                // navigation is scheduled, and any other text only raises an alert.
                SplashScreen(
                    splashUrl = splashUrl,
                    isShowSelectApiAddress = false,
                    onClick = { baseUrl ->
                        if (baseUrl.isNotBlank()) {
                            // Validate URL and set it
                            if (URLUtil.isValidUrl(baseUrl)) {
                                BeymenApplication.baseUrl = baseUrl
                                navigateToMainActivity()
                            } else {
                                Utils.showAlert(this@SplashActivityV2, Constant.INVALID_URL_MESSAGE)
                            }
                        }
                    }
                )
            }
        }

        // SSL Provider check in background
        CoroutineScope(Dispatchers.IO).launch {
            // Started on the IO dispatcher before the synchronous ProviderInstaller call below, so
            // the two may run at the same time.
            SplashActivityV2PerformSslCheckClosure(this@SplashActivityV2).invoke(this)
        }

        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            // A repairable Play services error shows the platform's fix-up dialog with request
            // code 0. An unavailable Play services only logs, and startup continues.
            GoogleApiAvailability.getInstance().getErrorDialog(this, e.connectionStatusCode, 0)?.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e(logTag, "Google play services are not available")
        }

        // Initialize business logic
        vm.getMbGlobalSettings()

        // Track analytics
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/splash",
                clientPreferences.user,
                clientPreferences.userProperty,
                null, null, null, null,
                null, BeymenApplication.pageViewSource
            )
        )

        // Handle launcher icon
        val dynamicMode = if ("prodBeymen".contains("sit"))
            // The literal "prodBeymen" does not contain "sit", so the "android_launch_mode" key is
            // the one read.
            clientPreferences.getString("android_launch_mode_test")
        else clientPreferences.getString("android_launch_mode")

        applyLauncherIcon(dynamicMode)

        // Get advertising ID in background
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A failure here, including a missing Play services, is logged and dropped,
                // leaving "aaid" untouched in preferences.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@SplashActivityV2)
                clientPreferences.putString("aaid", adInfo.id)
                Log.i("UIDMY", adInfo.id ?: "")
            } catch (e: Exception) {
                Log.e("error ", e.toString())
            }
        }

        // Check for root
        if (RootBeer(this).isRooted()) {
            // In the rooted branch, no delayed runnable is posted here. What happens next depends
            // only on the dialog's OK and cancel listeners.
            val rootAlert = AlertDialog.Builder(this, R.style.AlertDialogBeymenStyle).apply {
                setTitle(R.string.root_detected)
                setMessage(R.string.root_detected_text)
                setPositiveButton(
                    R.string.alertButtonOK,
                    SplashDialogClickListener(this@SplashActivityV2, 0)
                )
                setOnCancelListener(SplashDialogCancelListener(this@SplashActivityV2, 0))
                setCancelable(true)
            }.create()
            rootAlert.show()
        } else {
            // Continue after a delay if no root was detected
            Handler(Looper.getMainLooper()).postDelayed(
                SplashActionRunnable(this, 0),
                2000
            )
        }

        // Initialize Telnenix
        val clientPreferences = BeymenApplication.getClientPreferences()
        // This local clientPreferences shadows the injected field. The contact key is the mdmId as
        // a string, falling back to externalSystemCode, and nothing is set when no user is stored.
        clientPreferences.user?.let { user ->
            Telnenix.setContactKey(user.mdmId?.toString() ?: user.externalSystemCode)
        }
    }

    /**
     * Uses the same 2000 ms delay and runnable as the non-rooted startup path, so a chosen base
     * URL may lead to a second posting of it.
     */
    private fun navigateToMainActivity() {
        Handler(Looper.getMainLooper()).postDelayed(SplashActionRunnable(this, 0), 2000)
    }

    override fun onDestroy() {
        // The identity check stops this activity from clearing a reference that another activity
        // has already taken over.
        if (this == beymenApplication.currentActivity) {
            beymenApplication.currentActivity = null
        }
        // Marks settings as loaded on teardown, whatever the state of the global settings request.
        vm.settingsLoaded.value = true
        super.onDestroy()
    }

    override fun onPause() {
        if (this == beymenApplication.currentActivity) {
            beymenApplication.currentActivity = null
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        beymenApplication.currentActivity = this
    }

    override fun onStart() {
        super.onStart()
        // Track app foreground state for agreement consents
        trackSession(this, isAgreementClicked = false)
    }

    /**
     * DONT_KILL_APP asks the package manager to change the component state without stopping the
     * running process.
     */
    internal fun setLauncherComponentEnabled(className: String, enabled: Boolean) {
        packageManager.setComponentEnabledSetting(
            ComponentName(this, className),
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Maps the stored mode string to an icon type, with null or unknown strings falling back to
     * Default. It then enables exactly one launcher alias and disables the other four.
     */
    internal fun applyLauncherIcon(dynamicMode: String?) {
        val iconType = LauncherIconType.fromType(
            when (dynamicMode) {
                "DEFAULT" -> LauncherIconType.Default.type
                "BLACK_FRIDAY" -> LauncherIconType.BlackFriday.type
                "REPUBLIC_DAY" -> LauncherIconType.RePublicDay.type
                "NEW_YEAR_CLUB_DAY" -> LauncherIconType.NewYearClubDay.type
                "NEW_YEAR_DAY" -> LauncherIconType.NewYearDay.type
                else -> LauncherIconType.Default.type
            }
        )

        val launchActivityClassName = this.getLaunchActivityClassName()
        // Apart from the lifecycle term, NewYearDay and NewYearClubDay are applied on every call.
        // The other types are applied only when the current launch class differs from their own
        // launcher class. For example, Default with the Default launcher already active makes no
        // component writes.
        val shouldHandle =
            !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.DESTROYED) ||
            (iconType == LauncherIconType.BlackFriday && launchActivityClassName != AppLauncherType.BlackFriday.launcherClass) ||
            (iconType == LauncherIconType.RePublicDay && launchActivityClassName != AppLauncherType.RePublicDay.launcherClass) ||
            iconType == LauncherIconType.NewYearDay ||
            iconType == LauncherIconType.NewYearClubDay ||
            (iconType == LauncherIconType.Default && launchActivityClassName != AppLauncherType.Default.launcherClass)

        if (shouldHandle) {
            when (iconType) {
                LauncherIconType.BlackFriday -> {
                    setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, true)
                    setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }

                LauncherIconType.RePublicDay -> {
                    setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, true)
                    setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }

                LauncherIconType.NewYearDay -> {
                    setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, true)
                    setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }

                LauncherIconType.NewYearClubDay -> {
                    setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, true)
                    setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                }

                else -> {
                    setLauncherComponentEnabled(AppLauncherType.Default.launcherClass, true)
                    setLauncherComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                    setLauncherComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }
            }
        }
    }

    /**
     * Does nothing until pageTitle has been set by checkPageTitle or getTitleFromUrl.
     */
    internal fun openSharedPage() {
        pageTitle?.let { title ->
            NavigationHelper.openSearchResults(applicationContext, title)
        }
    }

    /**
     * Takes the title the page script returned (JSON-quoted, or "null"); without one, the page is
     * fetched and its og:title read.
     */
    internal fun checkPageTitle(title: String?) {
        // Strips the JSON quotes, so "\"Shoes\"" becomes Shoes. Both a bare null string and a
        // quoted "\"null\"" become "null" and take the fetch path.
        val value = title?.trim('"')
        if (!value.isNullOrEmpty() && value != "null") {
            pageTitle = value
            openSharedPage()
        } else {
            // The fallback needs requestedUri, so text without an http(s) link never triggers a
            // fetch.
            requestedUri?.let { uri -> CoroutineScope(Dispatchers.IO).launch { getTitleFromUrl(uri.toString()) } }
        }
    }

    internal fun handleSearchTerm(term: String) {
        // Records the term for the closures and opens search results at once, separately from any
        // later page-title search.
        searchKeyword = term
        NavigationHelper.openSearchResults(applicationContext, term)
    }

    internal suspend fun getTitleFromUrl(url: String) {
        withContext(Dispatchers.IO) {
            val doc = try {
                // With ignoreHttpErrors, a 404 or 500 page is still parsed for og:title instead of
                // throwing. Network and other IO failures are logged and return null.
                Jsoup.connect(url).ignoreHttpErrors(true).get()
            } catch (e: IOException) {
                Log.e(logTag, e.toString())
                return@withContext null
            }
            val elements = doc.select("meta[property=og:title]")
            val metaTag: Element? = if (elements.isEmpty()) null else elements[DEFAULT_INDEX]
            val title = metaTag?.attr("content")

            // An empty content attribute or the literal "null" is treated as no title, so nothing
            // opens. The value is still returned to the caller.
            if (!title.isNullOrEmpty() && title != "null") {
                pageTitle = title
                openSharedPage()
            }
            return@withContext title
        }
    }
}
