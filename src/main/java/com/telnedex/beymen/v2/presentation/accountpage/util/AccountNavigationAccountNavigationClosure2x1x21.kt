/*
 * Callback that builds a contactless Intent from fixed UI settings and an empty transfer model,
 * logs a "qr" analytics event, then starts the Intent only when it resolves to one expected
 * component. The context builds the Intent, currentActivity supplies the PackageManager, and
 * activity performs the launch. The event is logged before resolution, so it is recorded even when
 * nothing starts.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.model.contactlessModel.TransferClientToContactlessModel
import com.telnedex.beymen.model.contactlessModel.UiModelData
import com.telnedex.beymen.utils.createContactlessIntent

internal class AccountNavigationAccountNavigationClosure2x1x21(
    private val context: Context,
    private val currentActivity: HomeActivity,
    private val activity: Activity // Activity instance to start the new activity
) : () -> Unit {
    override fun invoke() {
        val uiModelData = UiModelData(
            "Shop Application",
            1,
            "ttnorms_medium",
            false,
            false,
            false,
            "3.36.0"
        )

        // Default-constructed, with no phone, guID or BIN digit count set.
        val transferModel = TransferClientToContactlessModel()
        val intent = createContactlessIntent(context, uiModelData, transferModel)

        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseManager.analytics
        val bundle = Bundle().apply {
            putString("gropen", "guest_profile")
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "/customer")
            // Taken from the application-wide pageViewSource at invoke time.
            putString("previous_screen", BeymenApplication.pageViewSource)
        }
        mFirebaseAnalytics.logEvent("qr", bundle)

        // A null result means no activity matches; then, or on a package or class mismatch, invoke
        // does nothing further.
        val componentName = intent.resolveActivity(currentActivity.packageManager)
        if (componentName != null && componentName.packageName == "com.telnedex.beymen" &&
            componentName.className == "com.example.contactlesspaymentapp.ContactMainActivity"
        ) {
            activity.startActivity(intent)
        }
    }
}
