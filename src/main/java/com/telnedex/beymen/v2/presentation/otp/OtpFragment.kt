/*
 * Shows the one-time-password screen in Compose, taking its OTP type, page type and title from the
 * fragment arguments. When a page type is given, it is stored in the view model and a countdown is
 * started before the screen is built. The screen has two back paths: a confirmation bottom sheet
 * that can navigate up, and an alert back action that closes the activity.
 */
package com.telnedex.beymen.v2.presentation.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment() {
    /**
     * The view model is scoped to this fragment, so the page type and the running countdown
     * outlive a recreated view.
     */
    private val viewModel by viewModels<OtpViewModel>()
    /**
     * This is resolved lazily on first use, after the fragment is attached to its navigation host.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A missing key yields null here, and so does a null bundle.
        val otpType = arguments?.getSerializable("OtpType") as OtpType?
        val otpPageType = arguments?.getParcelable<OtpPageType>("OtpPageType")
        val title = arguments?.getString("Title") as? String


        // Without a page type, neither the page type nor the countdown is touched.
        otpPageType?.let {
            viewModel.pageType.value = it
            // The seconds are set before startCountdown so the timer begins from 180 (three
            // minutes), only when this view model has not started one; a recreated view keeps
            // the running countdown.
            if (viewModel.remainingSeconds.value == null) {
                viewModel.countdownSeconds = 180
                viewModel.startCountdown()
            }

        }
        return ComposeView(requireActivity()).apply {
            setContent {
                BeymenAndroidTheme {
                    // If any of the three arguments is missing, nothing is drawn and the view
                    // stays empty.
                    if (!(otpType == null || otpPageType == null || title == null)) {
                        OtpScreen(
                            otpType = otpType,
                            pageTitle = title,
                            navController = navController,
                            onBackClick = {
                                ComposableDialogManager.show(requireActivity() as HomeActivity) {
                                    OnBackBottomSheet(
                                        title = stringResource(id = R.string.change_address_title_text),
                                        text = stringResource(id = R.string.change_address_title_text_desc),
                                        onLeavePageText = stringResource(id = R.string.change_address_title_leave_button_text),
                                        onContinueEditText = stringResource(id = R.string.change_address_title_continue_text_desc),
                                        onContinueEditClick = {
                                            ComposableDialogManager.dismiss()
                                        },
                                        onLeavePageClick = {
                                            ComposableDialogManager.dismiss()
                                            navController.navigateUp()
                                        })
                                }
                            }, onAlertBackClick = {
                                requireActivity().finish()
                            })
                    }
                }
            }
        }
    }
}
