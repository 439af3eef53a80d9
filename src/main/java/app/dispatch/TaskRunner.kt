/*
 * Runs one deferred action picked by the integer kind, casting the untyped target and payload
 * fields to the types that kind expects. A caller creates an instance with a matching kind, target
 * and payload and hands it to whatever executes Runnables, and run then does all the work on that
 * thread. A target or payload of the wrong type fails with ClassCastException only when run
 * executes. Kinds 16 to 24 only pass both fields on to a static method, while the other kinds act
 * on the objects themselves.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.NetworkTypeObserver

import pelriren.masterpass.data.MasterPassCard

import com.example.contactlesspaymentapp.view.MasterpassEditCardsContactlessFragment
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.AppCheckTokenResult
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

/**
 * [kind] degerine gore [target] ve [payload] ile ertelenmis bir islemi calistiran [Runnable].
 */
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        // The when has no else branch, so an unknown kind returns without any effect.
        when (kind) {
            0 -> { val observer = target as NetworkTypeObserver; val listener = payload as NetworkTypeObserver.Listener
                // The network type is read when run executes, not when the runnable was built, so
                // the listener gets the value current at that moment.
                listener.onNetworkTypeChanged(observer.networkType) }
            5 -> { val eventName = target as String; val parameters = payload as Bundle
                // Skipped while the crash shield reports the class as crashing; any throwable is
                // handed to the shield instead of reaching the caller's thread.
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener::class.java)) {
                    try {
                        // A new logger is built from the SDK's application context on every run
                        // rather than being kept between runs.
                        val logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
                        logger.logEvent(eventName, parameters)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CodelessLoggingEventListener::class.java)
                    }
                } }
            12 -> { val fragment = target as MasterpassEditCardsContactlessFragment; val masterPassCard = payload as MasterPassCard
                fragment.hideProgress()
                // remove drops the first card equal to masterPassCard. If none matches, the list
                // is unchanged but the adapter is still told to redraw. Both cards and adapter
                // must be non-null or the !! operator throws.
                fragment.cards!!.remove(masterPassCard)
                fragment.adapter!!.notifyDataSetChanged() }
            16 -> { val listener = target as TokenProvider.TokenChangeListener; val tokenResult = payload as AppCheckTokenResult
                // Nothing happens here beyond the casts: the stored pair is passed unchanged to
                // the named static method.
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
                // If either view is null, the overlay is left where it is.
                if (nav == null || overlay == null) return
                val barLocation = IntArray(2)
                nav.getLocationInWindow(barLocation)
                val containerLocation = IntArray(2)
                (payload as ViewGroup).getLocationInWindow(containerLocation)
                // The bar's window position minus the container's gives the bar's position inside
                // the container. For example, a bar at (0, 1800) and a container at (0, 200) give
                // leftMargin 0 and topMargin 1600.
                val dyWindow = barLocation[1] - containerLocation[1]
                val dxWindow = barLocation[0] - containerLocation[0]
                // Existing params are reused when present, and otherwise new ones sized to the bar
                // are created. Either way, width and height are then copied from the bar so the
                // overlay covers it exactly.
                val flp = (overlay.layoutParams as FrameLayout.LayoutParams?)
                    ?: FrameLayout.LayoutParams(nav.width, nav.height)
                flp.apply {
                    width = nav.width
                    height = nav.height
                    leftMargin = dxWindow
                    topMargin = dyWindow
                    gravity = Gravity.START or Gravity.TOP
                }
                // Assigning the params back makes the view lay itself out again; changing the
                // fields of the existing params alone would not request a new layout.
                overlay.layoutParams = flp
            }
            26 -> { val activity = target as SelectSizeActivity; val favorite = activity.favoriteVariantId; val id = payload as String?
                if (favorite != null && favorite == id) {
                    activity.binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favourite_added)
                } else if (favorite != null && id != null) {
                    activity.binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favourite_added)
                } else if (favorite != null && id == null) {
                    activity.binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favourite_added)
                } else {
                    activity.binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favourite_not_added)
                } }
            // Unlike the other kinds, target holds the title here and payload holds the activity.
            27 -> { val splashActivity = payload as SplashActivity; val pageTitle = target as String?
                if (!pageTitle.isNullOrEmpty() && pageTitle != "null") {
                    splashActivity.pageTitle = pageTitle
                    splashActivity.openSharedPage()
                } else {
                    val uri = splashActivity.sharedUri
                    if (uri != null) {
                        // The URI's last path segment becomes the title with dashes and
                        // underscores turned into spaces, so "new-in_bags" becomes "new in bags".
                        // A missing segment gives an empty title, and with no URI at all the
                        // shared page is not opened.
                        splashActivity.pageTitle = uri.lastPathSegment?.replace("-", " ")?.replace("_", " ") ?: ""
                        splashActivity.openSharedPage()
                    }
                } }
            // The title is passed on unchecked, null included.
            28 -> { val splashActivityV2 = payload as SplashActivityV2; val pageTitle = target as String?
                splashActivityV2.checkPageTitle(pageTitle) }
        }
    }
}
