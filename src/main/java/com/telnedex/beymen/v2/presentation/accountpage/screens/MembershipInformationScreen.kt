/*
 * Edits the member's profile in a scrolling form whose values live in
 * MembershipInformationViewModel fields: each field reads them directly and writes back through a
 * callback class that receives the view model. The view model's uiState drives the loading dialog
 * and two effects, one keyed on an error message and one on a success message. The system back and
 * the top bar arrow share onBack, which checks isCellPhoneEdited before popping. The phone and
 * mail fields each show a verify button only under their own condition, and save gets the view
 * model, activity, pattern, nav controller and context.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/** The pattern a new mail address must match, the same one the save button checks. */
private const val EMAIL_REGEX = "[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}"

/**
 * The member's information: name, surname, gender, birthday, identity number, and the phone number
 * and mail address, each of which is verified with a code before it changes. Leaving with unsaved
 * edits asks first.
 */
@Composable
fun MembershipInformationScreen(
    navController: NavHostController,
    currentActivity: HomeActivity,
    viewModel: MembershipInformationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Collected with the lifecycle, so no new state arrives while the screen is below STARTED;
    // every use reads .value afresh.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered focus flags for the phone and mail fields, handed to their focus callbacks; they
    // survive recomposition but not the screen leaving composition.
    val isFocusedFieldPhone = remember { mutableStateOf(false) }
    val isFocusedFieldMail = remember { mutableStateOf(false) }
    // When isCellPhoneEdited is set, ComposableDialogManager shows a dialog whose content comes
    // from a callback given navController; otherwise the screen pops at once. The trailing Unit
    // makes the lambda a () -> Unit, since popBackStack returns a Boolean.
    val onBack = {
        if (viewModel.isCellPhoneEdited.value) {
            ComposableDialogManager.show(currentActivity, content = { MembershipInformationScreenMembershipInformationScreenClosure1x1(navController).invoke() })
        } else {
            navController.popBackStack()
        }
        Unit
    }
    // Registered on each composition, so it always runs the current onBack.
    BackHandler(onBack = onBack)
    // Keyed on the message text: a new text restarts the effect, but the same text arriving again
    // without first becoming null does not.
    uiState.value.errorMessage?.let {
        LaunchedEffect(it, block = MembershipInformationScreenMembershipInformationScreenClosure2x1x1(context, uiState))
    }
    // Keyed the same way as the error effect; its callback only receives navController.
    uiState.value.successfullyUpdatedMessage?.let {
        LaunchedEffect(it, block = MembershipInformationScreenMembershipInformationScreenClosure2x2x1(navController))
    }
    // Drawn over the form rather than instead of it, so the fields stay composed while a request
    // runs.
    if (uiState.value.isLoading) BeymenLoadingDialog()

    Content(
        title = stringResource(R.string.membership_information),
        modifier = Modifier.fillMaxSize(),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = onBack
    ) {
        // verticalScroll comes before padding, so the 16 dp inset scrolls with the content.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            FormField(
                value = viewModel.firstName.value,
                onValueChange = MembershipInformationScreenMembershipInformationScreenClosure2x3x1x1(viewModel),
                label = stringResource(R.string.label_name),
                errorMessage = viewModel.firstNameError.value
            )
            FormField(
                value = viewModel.lastName.value,
                onValueChange = MembershipInformationScreenMembershipInformationScreenClosure2x3x1x2(viewModel),
                modifier = Modifier.padding(top = 12.dp),
                label = stringResource(R.string.label_surname),
                errorMessage = viewModel.lastNameError.value
            )
            // Each radio button calls its callback with true; the button whose Gender equals
            // viewModel.gender shows selected, and any other value leaves both unselected.
            Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = viewModel.gender.value == Gender.FEMALE,
                    onClick = { MembershipInformationScreenMembershipInformationScreenClosure2x3x1x3(viewModel)(true) }
                )
                Regular400Text(stringResource(R.string.female))
                RadioButton(
                    selected = viewModel.gender.value == Gender.MALE,
                    onClick = { MembershipInformationScreenMembershipInformationScreenClosure2x3x1x4(viewModel)(true) }
                )
                Regular400Text(stringResource(R.string.male))
            }
            // The stored ddMMyyyy text is cut into pairs and dotted: "01021990" gives 01, 02, 19,
            // 90 and shows as 01.02.1990. Four characters or fewer make fewer than three pairs and
            // show unchanged, so an empty birthday shows empty.
            SelectionCard(
                modifier = Modifier.padding(top = 12.dp),
                label = stringResource(R.string.label_birthday),
                value = viewModel.birthday.value.chunked(2).let { p ->
                    if (p.size >= 3) p[0] + "." + p[1] + "." + p.drop(2).joinToString("") else viewModel.birthday.value
                },
                onClick = MembershipInformationScreenMembershipInformationScreenClosure2x3x1x6(viewModel, context)
            )
            // Written inline rather than through a callback class; typing clears the shown error
            // at once.
            FormField(
                value = viewModel.identityNumber.value,
                onValueChange = {
                    viewModel.identityNumber.value = it
                    viewModel.identityNumberError.value = null
                    viewModel.markCellPhoneEdited()
                },
                modifier = Modifier.padding(top = 12.dp),
                label = stringResource(R.string.label_tc_no),
                errorMessage = viewModel.identityNumberError.value
            )
            // The phone and mail errors are kept in genderError and birthdayError (see the save check).
            FormField(
                value = viewModel.cellPhone,
                onValueChange = MembershipInformationScreenMembershipInformationScreenClosure2x3x1x8x2(viewModel),
                modifier = Modifier.padding(top = 12.dp)
                    .onFocusChanged(MembershipInformationScreenMembershipInformationScreenClosure2x3x1x8x1(viewModel, isFocusedFieldPhone)),
                label = stringResource(R.string.label_phone),
                errorMessage = viewModel.genderError.value
            )
            // Only a changed number of exactly ten characters shows the button; nine or eleven
            // hide it.
            if (viewModel.isCellPhoneChanged.value && viewModel.cellPhone.length == 10) {
                BeymenButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(40.dp),
                    text = stringResource(R.string.verify),
                    onClick = MembershipInformationScreenMembershipInformationScreenClosure2x3x1x8x3(context, navController, viewModel)
                )
            }
            // Like the phone field, its focus changes go to a callback holding the view model and
            // the mail focus flag.
            FormField(
                value = viewModel.email,
                onValueChange = MembershipInformationScreenMembershipInformationScreenClosure2x3x1x9x2(viewModel),
                modifier = Modifier.padding(top = 12.dp)
                    .onFocusChanged(MembershipInformationScreenMembershipInformationScreenClosure2x3x1x9x1(viewModel, isFocusedFieldMail)),
                label = stringResource(R.string.label_mail),
                errorMessage = viewModel.birthdayError.value
            )
            if (viewModel.isFormSubmitted.value && viewModel.email.matches(Regex(EMAIL_REGEX))) {
                BeymenButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(40.dp),
                    text = stringResource(R.string.verify),
                    onClick = MembershipInformationScreenMembershipInformationScreenClosure2x3x1x9x3(viewModel, EMAIL_REGEX, navController, context)
                )
            }
            BeymenButton(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp).height(48.dp),
                text = stringResource(R.string.save),
                onClick = MembershipInformationScreenMembershipInformationScreenClosure2x3x2x1(viewModel, currentActivity, EMAIL_REGEX, navController, context)
            )
        }
    }
}
