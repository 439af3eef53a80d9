/*
 * Starts the OTP activity for an address change when the change-address screen asks to continue.
 * It reads the page type from the given bundle, resets the stored pending OTP state and launches
 * the activity. The launcher's result goes to OtpLauncherResultHandler.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.os.BundleCompat
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.OtpActivity
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType

internal class OtpPageBundleHandler(
    private val context: Context,
    private val otpLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        // A null bundle, a missing parcelable or any other OtpPageType subtype all leave otpPage
        // null, and the intent then carries a null extra.
        val otpPage = bundle?.let { BundleCompat.getParcelable(it, "OtpPageType", OtpPageType::class.java) } as? OtpPageType.UpdateChangeAddress
        // Clear pending OTP state and open Otp activity screen
        BeymenApplication.getClientPreferences().setPendingOtpRequest(null)
        BeymenApplication.getClientPreferences().setPendingOtpResponse(null)
        BeymenApplication.getClientPreferences().setOtpConfirmed(false)
        val otpIntent = Intent(context, OtpActivity::class.java).apply {
            putExtra("OtpPageType", otpPage)
            putExtra("OtpType", OtpType.PHONE_OTP)
            putExtra("Title", context.getString(R.string.title_otp))
        }
        // The reset above happens before the launch, so the OTP activity starts without any
        // earlier request, response or confirmation.
        otpLauncher.launch(otpIntent)
    }
}
