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
import com.telnedex.beymen.v2.presentation.utils.AgreementSessionTracker
import com.scottyab.rootbeer.RootBeer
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
        private const val DEFAULT_INDEX = 0
    }

    private val viewModelV2: SplashViewModelV2 by viewModel()
    private val logTag = "SplashActivityV2"
    private val clientPreferences: ClientPreferences by inject()
    private val beymenApplication by lazy { BeymenApplication.instance }

    // For shared URL handling
    private var isUrlPending = false
    private var sharedUri: Uri? = null
    private var pageTitle: String? = null

    // WebView for loading shared content
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize WebView
        webView = WebView(this).apply {
            visibility = View.INVISIBLE
            settings.javaScriptEnabled = true
            webViewClient = SplashWebViewClient(this@SplashActivityV2)
        }

        // Handle share intent
        val intentData = intent.action
        val type = intent.type

        if (Intent.ACTION_SEND == intentData && type != null && type == "text/plain") {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (sharedText != null) {
                val uri = Uri.parse(sharedText.split(" ").first()) // Extract first URL
                uri.scheme?.let {
                    if (it.startsWith("http")) {
                        sharedUri = uri
                        isUrlPending = false
                        webView.loadUrl(uri.toString())
                    }
                }
                // Handle app search
                runBlocking { setAppSearch(this@SplashActivityV2, sharedText) }
            }
        }

        setContent {
            BeymenAndroidTheme {
                // Get splash URL from settings
                val splashUrl = BeymenApplication.getClientPreferences().getSettings()?.splashUrl

                SplashScreen(
                    splashImageUrl = splashUrl,
                    isLoading = false,
                    onSplashComplete = { baseUrl ->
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
            performSslCheck(this@SplashActivityV2)
        }

        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            val apiInstance = GoogleApiAvailability.getInstance()
            apiInstance.getErrorDialog(this, e.connectionStatusCode, 0)?.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e(logTag, "Google play services are not available")
        }

        // Initialize business logic
        viewModelV2.getMbGlobalSettings()

        // Track analytics
        BeymenApplication.analytics.logPageView(
            FireBasePageViewModel(
                "/splash",
                clientPreferences.user,
                clientPreferences.userProperty,
                null, null, null, null,
                null, BeymenApplication.gmailAdress
            )
        )

        // Handle launcher icon
        val dynamicMode = if ("prodBeymen".contains("sit"))
            clientPreferences.getString("android_launch_mode_test")
        else clientPreferences.getString("android_launch_mode")

        applyLauncherIcon(dynamicMode)

        // Get advertising ID in background
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@SplashActivityV2)
                clientPreferences.setString("aaid", adInfo.id)
                Log.i("UIDMY", adInfo.id ?: "")
            } catch (e: Exception) {
                Log.e("error ", e.toString())
            }
        }

        // Check for root
        if (RootBeer(this).c()) {
            val alertBuilder = AlertDialog.Builder(this, R.style.AlertDialogBeymenStyle).apply {
                setTitle(R.string.root_detected)
                setMessage(R.string.root_detected_text)
                setPositiveButton(
                    R.string.alertButtonOK,
                    SplashDialogClickListener(this@SplashActivityV2)
                )
                setOnCancelListener(SplashDialogCancelListener(this@SplashActivityV2))
                setCancelable(true)
            }.create()
            alertBuilder.show()
        } else {
            // Continue after a delay if no root was detected
            Handler(Looper.getMainLooper()).postDelayed(
                SplashActionRunnable(this),
                2000
            )
        }

        // Initialize Telnenix
        val clientPreferences = BeymenApplication.getClientPreferences()
        clientPreferences.user?.let { user ->
            Telnenix.setContactKey(user.mdmId?.toString() ?: user.externalSystemCode)
        }
    }

    private fun navigateToMainActivity() {
        Handler(Looper.getMainLooper()).postDelayed(SplashActionRunnable(this), 2000)
    }

    override fun onDestroy() {
        if (this == beymenApplication.currentActivity) {
            beymenApplication.currentActivity = null
        }
        viewModelV2.isSettingsSet.value = true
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
        AgreementSessionTracker.trackSession(this, isAppInForeground = true)
    }

    internal fun setLauncherComponentEnabled(className: String, enabled: Boolean) {
        val pm = packageManager
        pm.setComponentEnabledSetting(
            ComponentName(this, className),
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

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

    internal fun openSharedPage() {
        pageTitle?.let { title ->
            NavigationHelper.openSearchResults(applicationContext, title)
        }
    }

    internal suspend fun getTitleFromUrl(url: String?) {
        withContext(Dispatchers.IO) {
            val doc = Jsoup.connect(url).apply { a.k = true }.a()
            val elements = doc.O("meta[property=og:title]")
            val getMetaTag: Element? = if (elements.isEmpty()) null else elements[DEFAULT_INDEX]
            val title = getMetaTag?.c("content")

            if (!title.isNullOrEmpty() && title != "null") {
                pageTitle = title
                openSharedPage()
            }
            return@withContext title
        }
    }
}
