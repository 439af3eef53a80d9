/*
 * Handles the card-process screen's buttons, chosen by kind. Kind 0 starts OTP verification with
 * the activity's verificationResponse, kind 1 closes the screen, and any other value opens a web
 * page with CSS.
 */
package com.telnedex.beymen.activity

import android.content.Intent
import android.view.View
import com.telnedex.beymen.verification.VerificationOtpActivity

class OneCardActionListener(val activity: ActivityOneCardProcess,
                            val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        when(kind) {

            0 -> {
                val verificationOtpIntent = Intent( activity,VerificationOtpActivity::class.java).apply {
                    // The "ReturnCode" extra matches the request code passed below, so the result
                    // returns to this activity under the same number.
                    putExtra("ReturnCode", 31)
                    putExtra("UserVerification", activity.verificationResponse)
                    putExtra("IsFromOneCard", true)
                }

                NavigationHelper.startActivityForResultWithAnimation(activity, verificationOtpIntent, 31)

            }

            1 -> {
                activity.finish()

            }

            else -> {
                NavigationHelper.openWebViewWithCss(activity, "One Card", "https://www.shop.example/theone-c-1975")

            }
        }

    }

}
