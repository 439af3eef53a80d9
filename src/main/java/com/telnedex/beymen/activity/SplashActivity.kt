/*
 * Runs the launch screen: it shows an optional remote splash image and starts settings loading
 * through SplashViewModel. It also sets the launcher icon from a stored mode and records the
 * advertising ID in the background. If the launch is a text share with a web link, it loads that
 * link in a hidden WebView and blocks onCreate until it has fetched the page's og:title, which
 * openSharedPage then hands to NavigationHelper. After that it either shows a blocking dialog on a
 * rooted device or opens HomeActivity after two seconds. onResume, onPause and onDestroy keep
 * BeymenApplication.currentActivity pointing at this screen only while it is in the foreground.
 */
package com.telnedex.beymen.activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.telnenix.sdk.Telnenix
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.data.local.LauncherIconType
import com.telnedex.beymen.databinding.ActivitySplashBinding
import com.telnedex.beymen.dynamicLauncher.AppLauncherType
import com.telnedex.beymen.extensions.getLaunchActivityClassName
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.viewmodel.SplashViewModel
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel by viewModel<SplashViewModel>()

    lateinit var _binding: ActivitySplashBinding
    private var loadPending = false
    /**
     * Injected through Koin; onCreate also reads BeymenApplication.clientPreferences, so two
     * accessors are in use side by side.
     */
    private val clientPreferences by inject<ClientPreferences>()
    private val logTag = "SplashActivity"
    /**
     * Holds the job returned by startSettingsTimeoutJob(true) in onCreate.
     */
    var job: Job? = null
    /**
     * Set only when the shared text starts with an http or https link; a non-null value is what
     * lets the title fetch run.
     */
    var sharedUri: Uri? = null
    var isInitialized = false
    /**
     * Filled by getTitleFromUrl from the page's og:title and read by openSharedPage.
     */
    internal var pageTitle: String? = null
    /**
     * Created in code rather than from the layout, and kept invisible.
     */
    lateinit var webView : WebView
    /**
     * Bound to the main looper so the delayed HomeActivity launch runs on the UI thread; onDestroy
     * clears its queue.
     */
    private val splashHandler = Handler(Looper.getMainLooper())

    private val application: BeymenApplication by lazy { BeymenApplication.instance }
    /**
     * Fetches and parses the page on the IO dispatcher. Only a title that is non-empty and not the
     * literal text "null" is stored, and only then is openSharedPage called from inside this IO
     * block. The title value at the end of the block is discarded, because the function returns
     * Unit.
     */
    private suspend fun getTitleFromUrl(uri: String) {
        withContext(Dispatchers.IO) {
            val document =
                Jsoup.connect(uri).ignoreHttpErrors(true).get()
            val title =
                document.select("meta[property=og:title]")
                    .firstOrNull()
                    ?.attr("content")
            if (title?.isNotEmpty() == true && title != "null") {
                pageTitle = title
                openSharedPage()
            }
            title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false)
        setContentView(_binding.root)

        // Create a WebView instance and set its settings and WebViewClient
        webView = WebView(this)
        // The view stays hidden and only loads the shared link through SplashWebViewClient.
        webView.visibility = View.INVISIBLE
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = SplashWebViewClient(this)

        val action: String? = intent.action
        val type: String? = intent.type

        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                val url = intent.getStringExtra(Intent.EXTRA_TEXT)

                if (url != null) {
                    // Keeps only the text before the first space, so "<link> more words" becomes
                    // just "<link>".
                    val uri = Uri.parse(url.split(" ").first())
                    // Check if the URI has an "http" or "https" scheme
                    val scheme = uri.scheme
                    // startsWith("http") accepts both http and https; text without a scheme gives
                    // null and is skipped.
                    if (scheme != null && scheme.startsWith("http")) {
                        sharedUri = uri
                        loadPending = false
                        webView.loadUrl(sharedUri.toString())
                    }

                    // Blocks onCreate until the title fetch finishes, and only when a link was
                    // accepted and no title is known yet.
                    runBlocking {
                        if (sharedUri != null && (pageTitle.isNullOrBlank() || pageTitle == "null"))
                            getTitleFromUrl(url.split(" ").first())
                    }
                }
            }
        }

        val settings = BeymenApplication.clientPreferences.getSettings()
        val url =
            settings?.splashUrl
        // A blank or missing splashUrl hides the image area; otherwise the image is loaded into
        // it.
        if (!url.isNullOrBlank()) {
            _binding.splashUrlLayout.visibility = View.VISIBLE
            val options = RequestOptions()

            ImageViewManager.loadImageInto(this, options, url, _binding.splashFromUrlImage)


        } else {
            _binding.splashUrlLayout.visibility = View.GONE
        }

        // Both observers are registered before loadGlobalSettings and the timeout job start
        // further down.
        viewModel.globalSettings.observe(this, GlobalSettingsObserver())
        viewModel.settingsResult.observe(this, Observer {
            SplashSettingsObserver(this).invoke(it)
        })

        try {
            // Updates the device security provider through Play services.
            ProviderInstaller.installIfNeeded(this)

        } catch (e: GooglePlayServicesRepairableException) {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            // getErrorDialog can return null, so show is only called on a dialog that exists;
            // request code 0 is passed.
            googleApiAvailability.getErrorDialog(this, e.connectionStatusCode, 0)?.show()

        } catch (e: GooglePlayServicesNotAvailableException) {
            // When Play services are missing, startup goes on with only a log entry.
            Log.e(logTag, "Google play services are not available")
        }

        viewModel.loadGlobalSettings()
        job = viewModel.startSettingsTimeoutJob(true)

        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/splash",
                BeymenApplication.clientPreferences.getUser(),
                BeymenApplication.clientPreferences.getUserProperty(),
            )
        )

        BeymenApplication.clientPreferences.getUser()?.apply {
            // Uses mdmId as text when it is present and falls back to externalSystemCode
            // otherwise.
            Telnenix.setContactKey(if (mdmId != null) mdmId.toString() else externalSystemCode)
        }

        // Picks which preference key holds the launcher mode. The literal does not contain "sit",
        // so the second key is read.
        if("prodBeymen".contains("sit")){
            val test = clientPreferences.getString("android_launch_mode_test")
            applyLauncherIcon(test)
        }else{
            val test = clientPreferences.getString("android_launch_mode")
            applyLauncherIcon(test)
        }

        val editorActionListener = InputEditorActionListener(this)

        _binding.apiAddressText.setOnEditorActionListener(editorActionListener)
        _binding.apiAddressText.visibility = View.GONE
        // Runs on IO because the advertising ID lookup blocks. The ID is saved under "aaid", and
        // any failure is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@SplashActivity)
                val isLAT = DEFAULT_CODE
               clientPreferences.putString("aaid", adInfo.id)
                Log.i("UIDMY",adInfo.id ?: "")
            } catch (e: Exception) {
                Log.e("error " , e.toString())
            }
        }
        // On a rooted device this branch only shows the dialog and does not schedule the move to
        // HomeActivity.
        if (RootBeer(this).isRooted){
            // Deviceis probably rooted
            val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogBeymenStyle)

            //Setting message manually and performing action on button click
            builder.setTitle("Root Algılandı")
            builder.setMessage("Cihazınız rootlu olduğu için kullanım dışıdır.")
            builder.setPositiveButton("Tamam",DialogActionListener(this,1 ))
            builder.setOnCancelListener(SplashCancelListener(this))
            builder.setCancelable(true)

            //Creating dialog box
            val alert: AlertDialog = builder.create()

            alert.show()
        } else {
         // After 2000 ms, opens HomeActivity with SINGLE_TOP and CLEAR_TOP and then finishes this
         // screen.
         splashHandler.postDelayed({

             val intent = Intent(this, HomeActivity::class.java)
             intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
             startActivity(intent)
             finish()
         }, 2000)
        }

    }

    override fun onDestroy() {
        // Clears the field only if it still points here, so another activity that registered in
        // its own onResume is not wiped.
        if (this == application.currentActivity)
            application.currentActivity = null
        viewModel.settingsCached = true
        // Drops the pending delayed launch so HomeActivity is not started after this screen is
        // destroyed.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        if (this == application.currentActivity)
            application.currentActivity = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen as current on every resume; onPause and onDestroy undo it.
        application.currentActivity = this
    }


    /**
     * Switches a component by class name; DONT_KILL_APP keeps the process alive while launcher
     * entries change.
     */
    private fun setComponentEnabled(component :String, enabled : Boolean) {
        packageManager.setComponentEnabledSetting(
            ComponentName(this, component),
            if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun applyLauncherIcon(test: String?) {
        // Any unknown or null mode falls back to Default.
        val launcherIconType = when (test) {
            "DEFAULT" -> LauncherIconType.Default
            "BLACK_FRIDAY" -> LauncherIconType.BlackFriday
            "REPUBLIC_DAY" -> LauncherIconType.RePublicDay
            "NEW_YEAR_CLUB_DAY" -> LauncherIconType.NewYearClubDay
            "NEW_YEAR_DAY" -> LauncherIconType.NewYearDay
            else -> LauncherIconType.Default
        }

        // The chosen type goes through fromType using its type value, and the result picks the
        // branch below.
        val fromType = LauncherIconType.fromType(launcherIconType.type)
        val activityClassName = getLaunchActivityClassName()

        // BlackFriday, RePublicDay and Default are only rewritten when the current launch class
        // differs. For example, "BLACK_FRIDAY" with the BlackFriday class already active changes
        // nothing.
        val shouldUpdateBlackFriday = fromType == LauncherIconType.BlackFriday && activityClassName != AppLauncherType.BlackFriday.launcherClass
        val shouldUpdateRePublicDay = fromType == LauncherIconType.RePublicDay && activityClassName != AppLauncherType.RePublicDay.launcherClass
        // The two new-year modes have no current-class check, so they rewrite the components on
        // every launch.
        val shouldUpdateNewYearDay = fromType == LauncherIconType.NewYearDay
        val shouldUpdateNewYearClubDay = fromType == LauncherIconType.NewYearClubDay
        val shouldUpdateDefault = fromType == LauncherIconType.Default && activityClassName != AppLauncherType.Default.launcherClass

        if (shouldUpdateBlackFriday || shouldUpdateDefault || shouldUpdateRePublicDay || shouldUpdateNewYearDay || shouldUpdateNewYearClubDay) {
            // Each branch enables exactly one of the five launcher classes and disables the other
            // four.
            when (fromType) {
                LauncherIconType.BlackFriday -> {
                    setComponentEnabled(AppLauncherType.BlackFriday.launcherClass, true)
                    setComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                    setComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }

                LauncherIconType.RePublicDay -> {
                    setComponentEnabled(AppLauncherType.RePublicDay.launcherClass, true)
                    setComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }

                LauncherIconType.NewYearDay -> {
                    setComponentEnabled(AppLauncherType.NewYearDay.launcherClass, true)
                    setComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }

                LauncherIconType.NewYearClubDay -> {
                    setComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, true)
                    setComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setComponentEnabled(AppLauncherType.Default.launcherClass, false)
                    setComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                }

                else -> {
                    setComponentEnabled(AppLauncherType.Default.launcherClass, true)
                    setComponentEnabled(AppLauncherType.BlackFriday.launcherClass, false)
                    setComponentEnabled(AppLauncherType.RePublicDay.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearDay.launcherClass, false)
                    setComponentEnabled(AppLauncherType.NewYearClubDay.launcherClass, false)
                }
            }
        }
    }

    internal fun openSharedPage() {
        // Does nothing while pageTitle is null; otherwise passes the title with the application
        // context.
        pageTitle?.let { NavigationHelper.openSearchResults(applicationContext,it) }
    }


}
