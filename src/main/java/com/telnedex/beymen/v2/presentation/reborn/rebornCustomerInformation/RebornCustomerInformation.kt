/*
 * Renders the customer information step of the reborn application form, where the customer enters
 * personal details and picks an address, with every value and error read from the view model's
 * customerInfo state. Edits flow back either through view model setters or by updating
 * _customerInfoState directly from the UI, so both paths share one state object. Several
 * LaunchedEffect blocks turn one-shot flags in that state into side effects (refetching the
 * identity number, opening the address editor, showing a dialog) and then reset them. Moving to
 * the next step goes through the save button's handler, which receives onNextClick together with
 * the view model and state.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.components.RebornAddressSection
import com.telnedex.beymen.v2.presentation.reborn.components.RebornPersonalInformationSection
import com.telnedex.beymen.v2.presentation.reborn.components.RebornStepper
import com.telnedex.beymen.v2.presentation.reborn.util.RebornStep
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.theme.ContainerColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ShadowColor
import com.telnedex.beymen.v2.presentation.ui.theme.TitleTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import kotlinx.coroutines.flow.update

/**
 * The steps and currentStep are only used to draw the stepper; activityContext is needed for the
 * address editor, the dialog manager and the error-message handling, which all take a Context.
 */
@Composable
fun RebornCustomerInformationScreen(
    activityContext: Context,
    navController: NavController,
    steps: List<RebornStep>,
    currentStep: Int,
    viewModel: RebornApplicationFormViewModel,
    onNextClick: () -> Unit
) {
    // Collection pauses while the lifecycle is below started and picks up the latest state when it
    // resumes, so changes made while another activity such as the address editor was in front are
    // shown on return.
    val uiState = viewModel.customerInfo.collectAsStateWithLifecycle()
    // Kept only to hand the host view to the error-message effect below.
    val currentView = LocalView.current

    // Set by the previous screen once the citizen number has been updated
    val shouldRefresh =
        navController.currentBackStackEntry?.savedStateHandle?.getStateFlow("citizenNumberUpdated", false)?.collectAsState()
    // Keyed on the flag value, so the effect reruns only when it changes; writing it back to false
    // after the refetch lets a later true trigger another refetch. With no back stack entry the
    // key is null and nothing happens.
    LaunchedEffect(shouldRefresh?.value) {
        if (shouldRefresh?.value == true) {
            viewModel.getIdentityNumber()
            navController.currentBackStackEntry?.savedStateHandle?.set("citizenNumberUpdated", false)
        }
    }
    LaunchedEffect(uiState.value.errorEmptyAddressList) {

        // Any non-null value opens the address editor with the fixed arguments false, true and
        // null; the error value itself is never displayed here.
        if (uiState.value.errorEmptyAddressList != null) {
            NavigationHelper.openAddressEdit(
                activityContext,
                false,
                true,
                null
            )
            // Resetting to null changes this effect's key again, so a later non-null error
            // restarts the effect; if the old value stayed, an equal new value would not reopen
            // the editor.
            viewModel._customerInfoState.value =
                viewModel._customerInfoState.value.copy(errorEmptyAddressList = null)
        }
    }
    LaunchedEffect(uiState.value.showIdentityVerificationFailed) {
        if (uiState.value.showIdentityVerificationFailed) {
            // The flag is consumed before the dialog is shown, so each true value shows the dialog
            // once and a later true shows it again.
            viewModel._customerInfoState.update { it.copy(showIdentityVerificationFailed = false) }
            // The dialog body comes from the closure object built with navController.
            ComposableDialogManager.show(activityContext) {
                RebornCustomerInformationRebornCustomerInformationScreenClosure3x1(navController).invoke()
            }
        }
    }
    BeymenContent(
        title = stringResource(id = R.string.pre_owned_title),
        backgroundColor = ContainerColor,
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = {
            navController.popBackStack()
        }
    ) {
        // The loading dialog is composed on top while isLoading is true; the form below keeps
        // composing under it.
        if (uiState.value.isLoading) {
            BeymenLoadingDialog()
        }
        // Runs on first composition and on every change of errorMessage, including a change to
        // null; the closure gets this effect's coroutine scope plus the context, view and state
        // holder, so it reads current values at the time it runs.
        LaunchedEffect(uiState.value.errorMessage) {
            RebornCustomerInformationRebornCustomerInformationScreenClosure5x1(
                activityContext,
                currentView,
                uiState
            ).invoke(this)
        }

        // The stepper, both sections and the footer all sit in one scrolling column, so the footer
        // follows the address section instead of being pinned to the screen bottom.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {

            RebornStepper(
                Modifier.background(color = Color.White, RectangleShape),
                steps = steps,
                currentStep = currentStep,
            )
            Spacer(Modifier.height(8.dp))
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Name and surname go through view model setters, while phone edits update the
                // state directly and clear errorPhoneNumber so the error vanishes as the user
                // types. The citizen ID field is locked only when isIdentityNumberValid is true
                // and the number is non-empty: null validity with any number, or true validity
                // with an empty number, both leave it editable. hasOriginalPhone is true only for
                // a non-null, non-empty originalPhoneNumber.
                RebornPersonalInformationSection(
                    valueName = uiState.value.name,
                    onValueChangeName = {
                        viewModel.setFirstName(it)
                    },
                    valueSurname = uiState.value.surName,
                    onValueChangeSurname = {
                        viewModel.setLastName(it)
                    },
                    valueEmail = uiState.value.email,
                    onValueChangeEmail = RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x4(viewModel),
                    valuePhone = uiState.value.phoneNumber,
                    hasOriginalPhone = uiState.value.originalPhoneNumber?.isNotEmpty() == true,
                    onValueChangePhone = { phone -> viewModel._customerInfoState.update { it.copy(phoneNumber = phone, errorPhoneNumber = null) } },
                    valueCitizenID = uiState.value.citizenNumber,
                    onValueChangeCitizenID = RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x5(viewModel),
                    onValidateCitizenID = RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x6(viewModel),
                    isCitizenIDEnabled = !(uiState.value.isIdentityNumberValid ?: false) || uiState.value.citizenNumber.isEmpty(),
                    errorName = uiState.value.errorName,
                    errorSurname = uiState.value.errorSurName,
                    errorEmail = uiState.value.errorEmail,
                    errorPhone = uiState.value.errorPhoneNumber,
                    errorCitizenID = uiState.value.errorCitizenNumber,
                    infoDescription = uiState.value.personalInformationText,
                    resetFocusAndRefocus = uiState.value.resetFocusTrigger
                )
                // Adding an address uses a closure built with the context, selecting one uses a
                // closure built with the view model; errorSelectedAddress is passed through for
                // the section to show.
                RebornAddressSection(
                    infoDescription = uiState.value.resellAddressText,
                    addressList = uiState.value.addressList,
                    selectedAddress = uiState.value.selectedAddress,
                    onAddNewAddressClick = RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x7(activityContext),
                    errorSelectedAddress = uiState.value.errorSelectedAddress,
                    onSelectAddressClick = RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x8(viewModel),
                    context = activityContext
                )
            }
            // The footer is set apart from the fields above by a 10dp shadow on a white
            // background.
            Column(
                Modifier
                    .fillMaxWidth()
                    .shadow(10.dp, ambientColor = ShadowColor)
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),

                ) {
                Regular400Text(
                    text = stringResource(id = R.string.easy_return_info1),
                    color = InfoTextColor,
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                )
                // The button is never disabled by state; the click closure receives the view
                // model, onNextClick and the state holder, so any check before advancing lives in
                // that closure.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = stringResource(id = R.string.save_next_text),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    enabled = true,
                    onClick = RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x9x1(viewModel, onNextClick, uiState)
                )
            }
        }
    }
}
