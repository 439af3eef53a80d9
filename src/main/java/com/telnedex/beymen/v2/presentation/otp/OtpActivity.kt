/*
 * Reads an OTP type, a page type and a title from the launching intent, gives the page type to the
 * view model and draws OtpScreen inside the app theme. The view model outlives activity
 * recreation, so the countdown state is kept there rather than here. A successful completion
 * returns to BasketActivity and closes this screen, while back only closes it. OtpScreen appears
 * only when all three extras were supplied.
 */
package com.telnedex.beymen.v2.presentation.otp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.telnedex.beymen.v2.presentation.basket.BasketActivity
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtpActivity : Hilt_OtpActivity() {

    //region Private Fields
    private val viewModel by viewModels<OtpViewModel>()
    //endregion

    //region Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is absent or is not an OtpType, so the screen
        // below is then not drawn.
        val otpType = (intent.getSerializableExtra("OtpType")) as? OtpType
        // The cast is to a nullable type, so a missing extra yields null and skips both the
        // page-type update and the countdown start.
        val otpPageType = (intent.getParcelableExtra("OtpPageType")) as OtpPageType?
        val title: String? = intent.getStringExtra("Title")
        otpPageType?.let {
            viewModel.pageType.value = it
            // The countdown is set to 180 and started only when a page type was passed and this
            // view model has not started one; a recreated activity keeps the running countdown.
            if (viewModel.remainingSeconds.value == null) {
                viewModel.countdownSeconds = 180
                viewModel.startCountdown()
            }
        }
        setContent {
            BeymenAndroidTheme {
                val onBackClicked = { finish() }
                val onCompleteSuccess = {
                    startActivity(Intent(this, BasketActivity::class.java).apply {
                        // With CLEAR_TOP, an existing BasketActivity in the task is brought
                        // forward and the activities above it, this one included, are removed.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    this.finish()
                }
                // The button callback is intentionally empty here, so button taps in OtpScreen
                // have no effect at this level.
                val onButtonClick = {}
                // If any of the three extras is missing, the content stays empty and the user sees
                // only a blank themed screen.
                if (otpType != null && otpPageType != null) {
                    if (title != null) {
                        OtpScreen(
                            otpType,
                            title,
                            onButtonClick = onButtonClick,
                            onCompleteSuccess = onCompleteSuccess,
                            onBackClick = onBackClicked
                        )
                    }
                }
            }
        }
    }
}
//endregion
