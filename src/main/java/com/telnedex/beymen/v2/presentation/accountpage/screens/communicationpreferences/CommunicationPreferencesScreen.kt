/*
 * Renders the account page where a user toggles SMS, email, phone call, campaign notification and
 * general communication permissions, and turns on device notifications. The UI state comes from
 * CommunicationPreferencesViewModel, and every toggle writes back through that view model rather
 * than into local state. Lifecycle effects re-read the notification permission and the customer
 * verification state each time the screen starts, so returning from system settings or from
 * verification refreshes the cards. Pending updates are sent automatically once the missing
 * contact verification arrives. The Update button either asks the view model to start
 * verification, sends the preferences when the approval box is ticked, or points the user at the
 * approval box.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferences
import com.telnedex.beymen.v2.data.model.response.account.VerificationType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAppBlue
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenColors
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenGray
import com.telnedex.beymen.v2.presentation.ui.theme.ColorRed500
import com.telnedex.beymen.v2.presentation.ui.theme.TextColoDarkText
import com.telnedex.beymen.v2.presentation.ui.theme.TextColorDark
import com.telnedex.beymen.v2.presentation.ui.theme.TextColorLightActive
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.getActivity
import com.telnedex.beymen.v2.presentation.utils.openLinkInExternalBrowser
import com.telnedex.beymen.v2.presentation.utils.showBeymenPopup
import com.telnedex.beymen.v2.presentation.utils.showPopup
import kotlinx.coroutines.launch

/**
 * Takes the Context explicitly because it is used for string lookups, the permission check,
 * popups, the bottom sheet manager and the activity lookup for the external link. The view model
 * defaults to the Hilt instance scoped to the current navigation entry.
 */
@Composable
fun CommunicationPreferencesScreen(
    viewModel: CommunicationPreferencesViewModel = hiltViewModel(),
    navController: NavHostController,
    context: Context
) {
    // Collected with lifecycle awareness, so the screen stops observing the state flow while it is
    // below the started state.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // Shared between the scrolling column and the Update button handler, which scrolls it to the
    // end to reveal the approval checkbox.
    val scrollState = rememberScrollState()
    // The Android View hosting this composable, passed to the popup helpers and to
    // onUpdateClicked.
    val view = LocalView.current
    // Plain remember, not saveable, because the value is re-read from the system on every ON_START
    // anyway.
    var notificationPermissionChecked by remember { mutableStateOf(false) }
    // These three flags are saveable so they survive activity recreation while the user is away in
    // system settings. Together they decide whether the success popup appears on return.
    var shouldCheckNotificationPermissionResult by rememberSaveable {
        mutableStateOf(false)
    }
    var isNotificationPermissionPopupShown by rememberSaveable {
        mutableStateOf(false)
    }
    // Records whether notifications were already granted before the user left for settings, so a
    // permission that was already on does not trigger the success popup.
    var notificationPermissionBeforeSettings by rememberSaveable {
        mutableStateOf(false)
    }
    // Unchecked colour of the approval checkbox. It turns red when Update is pressed without
    // approval and goes back to the default when the checkbox section is hidden.
    var approvalColor by remember { mutableStateOf(BeymenColors) }

    // Re-runs whenever the SMS, call or email toggle changes. It passes localized strings so the
    // view model can set the per-card verification texts without holding a Context.
    LaunchedEffect(
        uiState.isMessageChecked,
        uiState.isCallPermissionChecked,
        uiState.isEmailChecked
    ) {
        viewModel.updateVerificationState(
            context.getString(R.string.verify_email_to_activate_preference),
            context.getString(R.string.verify_phone_to_activate_preference)
        )
    }
    // When the approval section disappears, the red warning colour and the approval tick are both
    // cleared. A later reappearance therefore starts unapproved.
    LaunchedEffect(uiState.approvalCheckboxVisibility) {
        if (!uiState.approvalCheckboxVisibility) {
            approvalColor = BeymenColors
            viewModel.updateApprovalCheckbox(false)
        }
    }
    // ON_START fires before ON_RESUME, so the resume handler below sees a freshly read permission
    // value. The verification status is reloaded here too, which feeds the pending update effect.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        notificationPermissionChecked = (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        viewModel.getCheckCustomerVerification(context)
    }
    // Shows the success popup only for a real transition. The permission must have been off before
    // settings, be granted now, and not have been announced yet. If the user returns still without
    // permission, shouldCheckNotificationPermissionResult stays true and the check repeats on the
    // next resume.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (shouldCheckNotificationPermissionResult){
            if (!notificationPermissionBeforeSettings && notificationPermissionChecked && !isNotificationPermissionPopupShown){
                view.showBeymenPopup(
                    popupData = BeymenPopupData(
                        type = BeymenPopupTypes.SUCCESS,
                        message = context.getString(R.string.mobile_notifications_success)
                    )
                )
                isNotificationPermissionPopupShown = true
                shouldCheckNotificationPermissionResult = false
            }
        }
    }

    // Sends the pending preferences once the required contact information has been verified
    LaunchedEffect(uiState.pendingUpdateAfterVerify, uiState.pendingVerificationType, uiState.customerVerification, uiState.hasChanged) {
        // Runs only when no verification step is currently active (hasVerification false) and an
        // update is waiting. Because customerVerification is a key, reloading the verification
        // status (see ON_START and the success handler) re-triggers this check.
        if (!uiState.hasVerification && uiState.pendingUpdateAfterVerify) {
            // Each branch waits for the flag or flags that were missing when the update was
            // deferred. BothNotVerified needs both flags, and the other two need only their own
            // flag. All three branches send the same four-item list.
            when (uiState.pendingVerificationType) {
                VerificationType.BothNotVerified -> {
                    if (uiState.customerVerification?.isPhoneVerified == true &&
                        uiState.customerVerification?.isEmailVerified == true
                    ) {
                        // Communication types 1 to 4 pair with the SMS, email, call and campaign
                        // mobile notification toggles, in that order. A null toggle is passed
                        // through unchanged as the preference value.
                        val commPrefs = arrayListOf(
                            CommunicationPreferences(communicationType = 1, preference = uiState.isMessageChecked),
                            CommunicationPreferences(communicationType = 2, preference = uiState.isEmailChecked),
                            CommunicationPreferences(communicationType = 3, preference = uiState.isCallPermissionChecked),
                            CommunicationPreferences(communicationType = 4, preference = uiState.isCampaignMobileNotificationsChecked)
                        )
                        // The reset is called before the update request is issued.
                        viewModel.resetCommunicationPreferenceState()
                        viewModel.updateCommunicationPreference(
                            communicationPreferencesList = commPrefs
                        )
                    }
                }

                // Example: the user enabled email while unverified, so the pending type is
                // EmailNotVerified. After verifying, a reload sets isEmailVerified to true, this
                // branch matches and all four preferences are sent.
                VerificationType.EmailNotVerified -> {
                    if (uiState.customerVerification?.isEmailVerified == true) {
                        val commPrefs = arrayListOf(
                            CommunicationPreferences(communicationType = 1, preference = uiState.isMessageChecked),
                            CommunicationPreferences(communicationType = 2, preference = uiState.isEmailChecked),
                            CommunicationPreferences(communicationType = 3, preference = uiState.isCallPermissionChecked),
                            CommunicationPreferences(communicationType = 4, preference = uiState.isCampaignMobileNotificationsChecked)
                        )
                        viewModel.resetCommunicationPreferenceState()
                        viewModel.updateCommunicationPreference(
                            communicationPreferencesList = commPrefs
                        )
                    }
                }

                // Mirrors the email branch but waits only on the phone verification flag.
                VerificationType.PhoneNotVerified -> {
                    if (uiState.customerVerification?.isPhoneVerified == true) {
                        val commPrefs = arrayListOf(
                            CommunicationPreferences(communicationType = 1, preference = uiState.isMessageChecked),
                            CommunicationPreferences(communicationType = 2, preference = uiState.isEmailChecked),
                            CommunicationPreferences(communicationType = 3, preference = uiState.isCallPermissionChecked),
                            CommunicationPreferences(communicationType = 4, preference = uiState.isCampaignMobileNotificationsChecked)
                        )
                        viewModel.resetCommunicationPreferenceState()
                        viewModel.updateCommunicationPreference(
                            communicationPreferencesList = commPrefs
                        )
                    }
                }

                else -> {}
            }
        }
    }

    // Keyed on the message text, so one message value shows one popup per composition. Clearing it
    // removes this block, and the permissions and verification status are then reloaded so the
    // toggles reflect the saved server state.
    uiState.successMessage?.let { message ->
        LaunchedEffect(message) {
            context.showPopup(
                view = view,
                popupData = BeymenPopupData(
                    type = BeymenPopupTypes.SUCCESS,
                    message = message
                )
            )
            viewModel.clearSuccessMessage()
            viewModel.getCustomerPermission()
            viewModel.getCheckCustomerVerification(context)
        }
    }
    // Covers both the preference update and the permission loading flags. Either one being true
    // shows the blocking dialog.
    if (uiState.isLoading || uiState.isLoadingPermission) {
        BeymenLoadingDialog()
    }
    // The error popup is keyed on the message, so it appears once for each distinct message while
    // that message stays in the state. Nothing in this screen clears it.
    uiState.errorMessage?.let { message ->
        LaunchedEffect(message) {
            context.showPopup(
                view = view,
                popupData = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = message
                )
            )
        }
    }
    // Back navigation asks for confirmation only when the state reports unsaved changes. Otherwise
    // it pops immediately.
    Content(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = R.string.my_communication_preferences),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = {
            if (uiState.hasChanged) {
                // The bottom sheet pops the back stack only through its onLeavePage callback. Any
                // other way of dismissing it keeps the user on this screen.
                ComposableDialogManager.show(context) {
                    HasChangesBottomSheet(onLeavePage = { navController.popBackStack() })
                }
            } else {
                navController.popBackStack()
            }
        },
        backgroundColor = TextColorLightActive,
        topBarColor = BeymenGray,
        content = {
            Box(
                modifier = Modifier
                    .drawBehind {
                        // Paints the screen background behind both the scrolling list and the
                        // overlaid Update button.
                        drawRect(color = TextColorLightActive)
                    }
                    .height(IntrinsicSize.Max)
            ) {
                // The list scrolls underneath the Update button, which is aligned to the bottom of
                // the same Box.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                    )
                    // The notification prompt appears only while POST_NOTIFICATIONS is not
                    // granted. Once the ON_START re-check reads it as granted, the section
                    // disappears.
                    if (!notificationPermissionChecked) {
                        // The three callbacks let mobileNotificationsAction write the permission
                        // flag, the before-settings flag and the resume-check flag back into this
                        // screen's state.
                        VerifyContactInformationSection(
                            icon = R.drawable.ic_mobile_notifications,
                            title = stringResource(id = R.string.text_mobile_notifications),
                            desc = stringResource(id = R.string.text_mobile_notifications_desc),
                            buttonText = stringResource(id = R.string.text_mobile_notifications_open),
                            onVerifyClick = { if (!notificationPermissionChecked) mobileNotificationsAction(
                                context = context,
                                notificationPermissionChecked = { isChecked -> notificationPermissionChecked = isChecked },
                                notificationPermissionBeforeSettings = { permissionBeforeSettings ->
                                    notificationPermissionBeforeSettings = permissionBeforeSettings
                                },
                                shouldCheckForSettings = {shouldCheck -> shouldCheckNotificationPermissionResult = shouldCheck}
                            )}
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                                .background(color = TextColorLightActive)
                        )
                    }
                    // The drawBehind draws a one-pixel divider along the top edge, across the full
                    // width, before the padding is applied.
                    Column(
                        modifier = Modifier
                            .drawBehind {
                                drawRect(
                                    color = BeymenColors,
                                    topLeft = Offset(0f, 0f),
                                    size = Size(size.width, 1f)
                                )
                            }
                            .fillMaxWidth()
                            .padding(
                                start = 17.dp,
                                top = 17.dp,
                                end = 18.dp,
                                bottom = 17.dp
                            )
                    ) {
                        Spacer(
                            modifier = Modifier
                                .height(10.dp)
                        )
                        // Each card maps a null toggle to unchecked. The overall communication
                        // permission card shows no verification text.
                        CommunicationPreferencesCard(
                            title = stringResource(id = R.string.communication_permissions),
                            information = stringResource(id = R.string.communication_permission_information),
                            checked = uiState.isCommunicationPermissionChecked ?: false,
                            onCheckedChange = { viewModel.updateCommunicationPermission(it) },
                        )
                        Spacer(
                            modifier = Modifier
                                .height(18.dp)
                        )
                        // Carries messageVerificationText, which the verification effect derives
                        // from the SMS, call and email toggles.
                        CommunicationPreferencesCard(
                            title = stringResource(id = R.string.message_sms),
                            information = stringResource(id = R.string.message_sms_information),
                            verificationText = uiState.messageVerificationText,
                            checked = uiState.isMessageChecked ?: false,
                            onCheckedChange = { viewModel.updateMessagePermission(it) },
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )
                        // The only card that shows the email verification text.
                        CommunicationPreferencesCard(
                            title = stringResource(id = R.string.email_text),
                            information = stringResource(id = R.string.email_information),
                            verificationText = uiState.mailVerificationText,
                            checked = uiState.isEmailChecked ?: false,
                            onCheckedChange = { viewModel.updateMailPermission(it) },
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )
                        // Shows the same verification text as the SMS card, taken from
                        // messageVerificationText.
                        CommunicationPreferencesCard(
                            title = stringResource(id = R.string.phone_call),
                            information = stringResource(id = R.string.phone_call_information),
                            verificationText = uiState.messageVerificationText,
                            checked = uiState.isCallPermissionChecked ?: false,
                            onCheckedChange = { viewModel.updateCallPermission(it) },
                        )
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )
                        // The campaign notification toggle is included in pending
                        // post-verification updates as type 4. The direct approved update from the
                        // button leaves it out.
                        CommunicationPreferencesCard(
                            title = stringResource(id = R.string.text_campaign_mobile_notifications),
                            information = stringResource(id = R.string.text_campaign_mobile_notifications_desc),
                            checked = uiState.isCampaignMobileNotificationsChecked ?: false,
                            onCheckedChange = { viewModel.updateCampaignMobileNotificationsPermission(it) },
                        )
                    }
                    // Visibility is driven by the view model. Hiding the section also resets
                    // approval through the approvalCheckboxVisibility effect above.
                    AnimatedVisibility(visible = uiState.approvalCheckboxVisibility) {
                        Column {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                content = {
                                    Spacer(
                                        modifier = Modifier
                                            .padding(10.dp)
                                    )
                                    Checkbox(
                                        modifier = Modifier
                                            .size(24.dp),
                                        checked = uiState.isApprovalChecked,
                                        onCheckedChange = {
                                            viewModel.updateApprovalCheckbox(it)
                                        },
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = BeymenAppBlue,
                                            uncheckedColor = approvalColor,
                                            checkmarkColor = TextColorDark,
                                            disabledUncheckedColor = BeymenColors,
                                            disabledCheckedColor = BeymenColors,
                                        )
                                    )
                                    Spacer(
                                        modifier = Modifier
                                            .padding(10.dp)
                                    )
                                    Text(
                                        text = stringResource(id = R.string.approval_info_part1),
                                        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                                        letterSpacing = 0.8.sp,
                                        fontWeight = FontWeight(400),
                                        style = TextStyle(
                                            fontSize = 13.sp,
                                            lineHeight = 19.sp,
                                            color = TextColoDarkText,
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                }
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                content = {
                                    Spacer(
                                        modifier = Modifier
                                            .padding(horizontal = 30.dp)
                                    )
                                    Text(
                                        text = stringResource(id = R.string.approval_info_part2),
                                        fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                                        letterSpacing = 0.8.sp,
                                        fontWeight = FontWeight(400),
                                        style = TextStyle(
                                            fontSize = 13.sp,
                                            lineHeight = 16.sp,
                                            color = TextColoDarkText,
                                            textAlign = TextAlign.Start

                                        ),
                                        modifier = Modifier
                                            .clickable {
                                                // Opens the configured KVKK_LINK in an external
                                                // browser, resolving the host activity from the
                                                // Context.
                                                openLinkInExternalBrowser(
                                                    activity = context.getActivity()!!,
                                                    url = BuildConfig.KVKK_LINK
                                                )
                                            }
                                    )
                                }
                            )
                        }
                    }
                    // The Update button takes 54dp plus 18dp padding on each side, which is 90dp.
                    // This 108dp gap lets the last content scroll clear of the button.
                    Spacer(modifier = Modifier.height(108.dp))
                }
                BeymenButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .drawBehind {
                            // Drawn before the padding modifier, so the divider sits on the button
                            // area's outer top edge at full width.
                            drawLine(
                                color = BeymenColors,
                                start = Offset(0f, 0f),
                                end = Offset(size.width, 0f),
                                strokeWidth = 1f
                            )
                        }
                        .padding(18.dp)
                        .fillMaxWidth()
                        .height(54.dp),
                    text = stringResource(id = R.string.update),
                    textStyle = TextStyle(
                        fontSize = 17.sp,
                        lineHeight = 19.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 0.8.sp,
                    ),
                    enabled = true,
                    onClick = {
                        if (!uiState.hasVerification) {
                            // The view receives the view model's own popups or prompts.
                            viewModel.onUpdateClicked(context, view)
                        } else if (uiState.isApprovalChecked == true) {
                            // This list holds only SMS, email and call (types 1 to 3), while the
                            // pending verification path sends four entries.
                            viewModel.updateCommunicationPreference(
                                communicationPreferencesList = arrayListOf(
                                    CommunicationPreferences(
                                        communicationType = 1,
                                        preference = uiState.isMessageChecked
                                    ),
                                    CommunicationPreferences(
                                        communicationType = 2,
                                        preference = uiState.isEmailChecked
                                    ),
                                    CommunicationPreferences(
                                        communicationType = 3,
                                        preference = uiState.isCallPermissionChecked
                                    )
                                )
                            )
                        } else {
                            // Turns the unchecked approval box red to flag it as required.
                            approvalColor = ColorRed500
                            // animateScrollTo suspends, so it needs the composition-scoped
                            // coroutine scope rather than the click handler.
                            coroutineScope.launch {
                                // maxValue is the bottom of the scroll range, which brings the
                                // approval section above the bottom spacer into view.
                                scrollState.animateScrollTo(scrollState.maxValue)
                            }
                        }
                    },
                )
            }
        }
    )
}
