/*
 * Callback that fills a contactless transfer model from stored user and settings data, builds the
 * contactless Intent with fixed UI settings, logs a "qr" analytics event tagged "profile", and
 * starts the Intent only if it resolves to one expected component. The context builds the Intent,
 * currentActivity supplies the PackageManager for resolution, and activity performs the launch.
 * Logging happens before resolution, so the event is recorded even when no activity is started.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.model.contactlessModel.TransferClientToContactlessModel
import com.telnedex.beymen.model.contactlessModel.UiModelData
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.createContactlessIntent

internal class AccountNavigationAccountNavigationClosure2x1x7(
    private val context: Context,
    private val currentActivity: HomeActivity,
    private val clientPreferences: ClientPreferences,
    private val lastScreen: String?,
    private val activity: Activity // Activity instance for startActivity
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

        // Phone number with code, guID and BIN digit count are read from clientPreferences on each
        // invoke, so the values are current when the callback runs.
        val transferModel = TransferClientToContactlessModel().apply {
            cellPhone = clientPreferences.user.getCellPhoneNumberWithCode()
            guID = clientPreferences.user.guID
            checkBinNumberDigitCount = clientPreferences.globalSettings.checkBinNumberDigitCount
        }

        val intent = createContactlessIntent(context, uiModelData, transferModel)

        // Firebase Analytics event
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseManager.analytics
        val bundle = Bundle().apply {
            putString("gropen", "profile")
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "/customer")
            // lastScreen may be null; the Bundle then holds the key with a null value.
            putString("previous_screen", lastScreen)
        }
        mFirebaseAnalytics.logEvent("qr", bundle)

        // A null result or a package or class mismatch leaves invoke without starting anything.
        val componentName = intent.resolveActivity(currentActivity.packageManager)
        if (componentName != null && componentName.packageName == "com.telnedex.beymen" &&
            componentName.className == "com.example.contactlesspaymentapp.ContactMainActivity"
        ) {
            activity.startActivity(intent)
        }
    }
}
