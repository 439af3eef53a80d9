package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.NetworkTypeObserver
import androidx.room.TransactionExecutor
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo

import pelriren.masterpass.data.MasterPassCard

import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.telnenix.sdk.manager.configuration.util.ConfigurationUtils
import com.example.contactlesspaymentapp.view.MasterpassEditCardsContactlessFragment
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginLogger
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.internal.InternalTokenResult
import com.google.firebase.perf.config.DeviceCacheManager
import com.huawei.hms.location.HWLocation
import com.huawei.hms.locationSdk.c0_2
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.SelectSizeActivity
import com.telnedex.beymen.activity.SplashActivity
import com.telnedex.beymen.v2.presentation.splash.SplashActivityV2
import com.rajat.pdfviewer.PdfViewerActivity

import java.util.Timer
import java.util.TimerTask

import kotlin.text.Charsets

/**
 * [kind] degerine gore [target] ve [payload] ile ertelenmis bir islemi calistiran [Runnable].
 */
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    /**
     * Every kind casts target and payload to fixed types. A mismatch throws ClassCastException
     * from run, except inside the crash-shield blocks, where it is routed to the handler.
     */
    override fun run() {
        val lc = ""
        when (kind) {
            0 -> { val observer = target as NetworkTypeObserver; val listener = payload as NetworkTypeObserver.Listener
                listener.onNetworkTypeChanged(observer.networkType) }
            1 -> { val view = target as View; val observer = payload as MetadataViewObserver
                // Each CrashShieldHandler block is skipped when b() reports the class as disabled.
                // Any throwable inside is passed to a() instead of reaching the caller's thread.
                if (!CrashShieldHandler.b(MetadataViewObserver::class.java)) {
                    try {
                        // Only EditText views are passed on; other views are ignored.
                        if (view is EditText) { observer.b(view) }
                    } catch (e: Throwable) { CrashShieldHandler.a(e, MetadataViewObserver::class.java) }
                } }
            2 -> { val activity = target as ComponentActivity; val dispatcher = payload as OnBackPressedDispatcher
                activity.addObserverForBackInvoker(dispatcher) }
            3 -> { val command = target as Runnable; val executor = payload as TransactionExecutor
                // scheduleNext runs in finally so the executor moves on to its next queued command
                // even when this one throws; otherwise the queue would stall behind the failed
                // command.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                } }
            4 -> { val wrapper = target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper; val newLayoutInfo = payload as WindowLayoutInfo
                wrapper.callback.accept(newLayoutInfo) }
            5 -> { val eventName = target as String; val parameters = payload as Bundle
                if (!CrashShieldHandler.b(CodelessLoggingEventListener::class.java)) {
                    try {
                        // The logger is created from the application context on each run.
                        val logger = AppEventsLogger.Companion.b(FacebookSdk.a())
                        logger.a.d(eventName, parameters)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, CodelessLoggingEventListener::class.java)
                    }
                } }
            6 -> { val indexer = target as ViewIndexer; val indexingTask = payload as TimerTask
                if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
                    try {
                        // The inner catch logs ordinary exceptions from scheduling. The outer one
                        // hands anything else to the crash shield.
                        try {
                            // Any running timer is cancelled before a new one starts, so at most
                            // one indexing timer per indexer is active. Clearing d here makes the
                            // next tree in kind 7 count as changed.
                            indexer.c?.cancel()
                            indexer.d = null
                            val timer = Timer()
                            // The task runs at once and then repeats every 1000 ms on the new
                            // timer's thread.
                            timer.scheduleAtFixedRate(indexingTask, 0, 1000)
                            indexer.c = timer
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.e, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, ViewIndexer::class.java)
                    }
                } }
            7 -> { val tree = target as String; val indexer = payload as ViewIndexer
                if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
                    try {
                        val treeBytes = tree.toByteArray(Charsets.UTF_8)
                        val currentDigest = Utility.t("MD5", treeBytes)
                        val accessToken = AccessToken.Companion.b()
                        // A request is built only when the UTF-8 tree's MD5 digest differs from
                        // the one stored on the indexer, or when no digest could be computed. An
                        // unchanged tree sends nothing.
                        if (currentDigest == null || currentDigest != indexer.d) {
                            val request = ViewIndexer.Companion.a(tree, accessToken, FacebookSdk.b())
                            indexer.b(request, currentDigest)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, ViewIndexer::class.java)
                    }
                } }
            8 -> { val wrapper = target as InAppPurchaseBillingClientWrapper; val queryPurchaseHistoryRunnable = payload as Runnable
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapper::class.java)) {
                    try {
                        // The list is copied before it is handed over, so later changes to r do
                        // not affect this call.
                        wrapper.d(ArrayList(wrapper.r), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, InAppPurchaseBillingClientWrapper::class.java)
                    }
                } }
            9 -> { val handler = target as ActivityHandler; val thirdPartySharing = payload as AdjustThirdPartySharing
                ActivityHandler.U(thirdPartySharing, handler) }
            10 -> { val handler = target as ActivityHandler; val adjustConfig = payload as AdjustConfig
                ActivityHandler.g(handler, adjustConfig) }
            11 -> { val firebaseApp = target as FirebaseApp; @Suppress("UNCHECKED_CAST") val callback = payload as Function1<Any?, Unit>
                ConfigurationUtils.a(firebaseApp, callback) }
            12 -> { val fragment = target as MasterpassEditCardsContactlessFragment; val masterPassCard = payload as MasterPassCard
                fragment.hideProgress()
                // Both cards and adapter must already be set when this runs, or the !! throws. The
                // list changes first, and then the adapter is told to redraw.
                fragment.cards!!.remove(masterPassCard)
                fragment.adapter!!.notifyDataSetChanged() }
            // The response code may be null, and then it matches neither set, so nothing changes.
            13 -> { val responseCode = target as Int?; @Suppress("UNCHECKED_CAST") val processedEvents = payload as List<Map<String, Any>>
                // Codes in a_4 leave the queue unchanged. Codes in b put the processed events back
                // at the front so they are sent first, and e counts those retries.
                if (!AppEventsConversionsAPITransformerWebRequests.a_4.contains(responseCode)) {
                    if (AppEventsConversionsAPITransformerWebRequests.b.contains(responseCode)) {
                        // After five requeues the whole queue is dropped and the counter reset, so
                        // events are not retried forever on repeated failures.
                        if (AppEventsConversionsAPITransformerWebRequests.e >= 5) {
                            AppEventsConversionsAPITransformerWebRequests.b().clear()
                            AppEventsConversionsAPITransformerWebRequests.e = 0
                        } else {
                            AppEventsConversionsAPITransformerWebRequests.b().addAll(0, processedEvents)
                            AppEventsConversionsAPITransformerWebRequests.e++
                        }
                    }
                } }
            14 -> { val logger = target as LoginLogger; val bundle = payload as Bundle
                if (!CrashShieldHandler.b(LoginLogger::class.java)) {
                    try {
                        logger.b.a(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, LoginLogger::class.java)
                    }
                } }
            15 -> { val userMetadata = target as UserMetadata; val rolloutsState = payload as List<Any>
                UserMetadata.b(userMetadata, rolloutsState) }
            16 -> { val listener = target as TokenProvider.TokenChangeListener; val tokenResult = payload as AppCheckTokenResult
                AndroidAppCheckTokenProvider.f(listener, tokenResult) }
            17 -> { val tokenChangeListener = target as TokenProvider.TokenChangeListener; val internalTokenResult = payload as InternalTokenResult
                AndroidAuthTokenProvider.c(tokenChangeListener, internalTokenResult) }
            18 -> { val activity = target as FragmentActivity; val callback = payload as Runnable
                ActivityScope.a(activity, callback) }
            19 -> { val activity = target as Activity; val callback = payload as Runnable
                ActivityScope.b(activity, callback) }
            20 -> { val client = target as FirestoreClient; val taskCompletionSource = payload as TaskCompletionSource<Any?>
                FirestoreClient.s(client, taskCompletionSource) }
            21 -> { val client = target as FirestoreClient; val user = payload as User
                FirestoreClient.t(client, user) }
            22 -> { val client = target as FirestoreClient; val list = payload as List<Any>
                FirestoreClient.q(client, list) }
            23 -> { val deviceCacheManager = target as DeviceCacheManager; val appContext = payload as Context
                DeviceCacheManager.a(deviceCacheManager, appContext) }
            24 -> { val locationCallback = target as c0_2; val hwLocation = payload as HWLocation
                c0_2.a(locationCallback, hwLocation) }
            25 -> {
                val hostActivity = target as HomeActivity
                val nav = hostActivity.bottomNavigation
                val overlay = hostActivity.overlayView
                // Either view may be absent, and then the overlay is left where it is.
                if (nav == null || overlay == null) return
                val l1 = IntArray(2)
                nav.getLocationInWindow(l1)
                val l2 = IntArray(2)
                (payload as ViewGroup).getLocationInWindow(l2)
                // Both positions come from getLocationInWindow, so the difference is the bar's
                // offset inside the container. For example, a bar at window y=1800 in a container
                // at window y=200 gives topMargin 1600.
                val dyWindow = l1[1] - l2[1]
                val dxWindow = l1[0] - l2[0]
                // The overlay's existing params are reused when present. Otherwise new ones are
                // created at the bar's size, and the block below sets every field in either case.
                val flp = (overlay.layoutParams as FrameLayout.LayoutParams?)
                    ?: FrameLayout.LayoutParams(nav.width, nav.height)
                flp.apply {
                    width = nav.width
                    height = nav.height
                    leftMargin = dxWindow
                    topMargin = dyWindow
                    // START|TOP makes the margins count from the container's top-left corner,
                    // which matches how the offsets were measured.
                    gravity = Gravity.START or Gravity.TOP
                }
                overlay.layoutParams = flp
            }
            26 -> { val activity = target as SelectSizeActivity; val favorite = activity.favoriteVariantId; val id = payload as String?
                if (favorite != null && favorite == id) {
                    activity.binding.c.setBackgroundResource(R.drawable.ic_favourite_added)
                } else if (favorite != null && id != null) {
                    activity.binding.c.setBackgroundResource(R.drawable.ic_favourite_added)
                } else if (favorite != null && id == null) {
                    activity.binding.c.setBackgroundResource(R.drawable.ic_favourite_added)
                } else {
                    activity.binding.c.setBackgroundResource(R.drawable.ic_favourite_not_added)
                } }
            27 -> { val splashActivity = payload as SplashActivity; val s = target as String?
                if (!s.isNullOrEmpty() && s != "null") {
                    splashActivity.pageTitle = s
                    splashActivity.openSharedPage()
                } else {
                    // Without a usable title, the shared page opens only if a shared URI exists.
                    // Its last path segment becomes the title, with dashes and underscores turned
                    // into spaces. For example, "summer-sale_2" becomes "summer sale 2".
                    val uri = splashActivity.sharedUri
                    if (uri != null) {
                        // A URI with no path segments gives an empty title, but the page still
                        // opens.
                        splashActivity.pageTitle = uri.lastPathSegment?.replace("-", " ")?.replace("_", " ") ?: lc
                        splashActivity.openSharedPage()
                    }
                } }
            28 -> { val splashActivityV2 = payload as SplashActivityV2; val s = target as String?
                if (!s.isNullOrEmpty() && s != "null") {
                    splashActivityV2.pageTitle = s
                    splashActivityV2.openSharedPage()
                } else {
                    val uri = splashActivityV2.sharedUri
                    if (uri != null) {
                        splashActivityV2.pageTitle = uri.lastPathSegment?.replace("-", " ")?.replace("_", " ") ?: lc
                        splashActivityV2.openSharedPage()
                    }
                } }
            else -> { val activity = target as PdfViewerActivity; val error = payload as Throwable
                // Any kind not listed above is treated as a PDF viewer error. The error's toString
                // text is shown.
                PdfViewerActivity.q(activity, false)
                activity.s(error.toString()) }
        }
    }
}
