/*
 * Renders a screen where the user writes a question for the seller and submits it, driven by the
 * ui state of AskTheSellerViewModel. While loading, a dialog is shown. An error message appears
 * once as a snackbar popup and is then cleared in the view model. A success flag navigates to the
 * success route and is then reset. Back presses consult the view model's message to decide between
 * leaving at once and opening a leave-confirmation bottom sheet.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.ContentScaffold
import com.telnedex.beymen.v2.presentation.ui.components.CustomInputField
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.AskTheSellerDataModel
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.AskTheSellerSuccessRoute
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun AskTheSeller(
    viewModel: AskTheSellerViewModel = hiltViewModel(), askTheSellerDataModel: AskTheSellerDataModel?,
    navController: NavHostController, onBackClick: () -> Unit
) {
    val view = LocalView.current
    val context = LocalContext.current
    val pageTitle = stringResource(R.string.ask_a_question_about_the_product)
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The typed text is held with remember, so it survives recomposition but not a configuration
    // change. AskTheSellerAskTheSellerClosure4x2 and AskTheSellerAskTheSellerClosure4x1 receive
    // this same state object.
    val questionText: MutableState<String> = remember {
        mutableStateOf("")
    }

    val bottomSheetScaffoldState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    val scope = rememberCoroutineScope()
    // Stays null until a back press happens while a message exists. ContentScaffold renders
    // whatever composable this slot holds inside the modal sheet.
    val bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?> =
        remember { mutableStateOf(null) }



    if (state.isLoading) {
        BeymenLoadingDialog()
    }
    // The effect is keyed on the message text and clears it to null afterwards. Without that
    // reset, the same popup would show again when this composable re-enters composition with the
    // stale message.
    state.errorMessage?.let { message ->
        LaunchedEffect(key1 = message) {
            context.showPopupInSnackbar(view, BeymenPopupData(type = BeymenPopupTypes.ERROR, message = message))
            viewModel.mutableUiState.update {
                it.copy(
                    errorMessage = null
                )
            }
        }
    }

    // Resetting isSuccess to false after navigating stops the effect from navigating again when
    // the user returns from the success route and the state is still true.
    LaunchedEffect(key1 = state.isSuccess) {
        if (state.isSuccess) {
            navController.navigate(AskTheSellerSuccessRoute(askTheSellerDataModel = askTheSellerDataModel))
            viewModel.mutableUiState.update {
                it.copy(
                    isSuccess = false
                )
            }
        }
    }


    val onBackIconClick: () -> Unit = {
        if (viewModel.uiState.value.message.isNullOrEmpty()) {
            onBackClick.invoke()
        } else {
            // The sheet content is assigned before show is launched, so the sheet already has its
            // confirmation content when it opens.
            bottomSheetContent.value = {
                OnBackBottomSheet(
                    title = stringResource(id = R.string.leave_the_page_title),
                    text = stringResource(id = R.string.leave_the_page_description),
                    onContinueEditClick = { scope.launch { bottomSheetScaffoldState.hide() } },
                    onLeavePageClick = {
                        onBackClick.invoke()
                        scope.launch { bottomSheetScaffoldState.hide() }
                    }
                )
            }
            // Showing and hiding the sheet are suspend animations, so they run in the
            // composition-scoped coroutine scope rather than inside the click callback.
            scope.launch { bottomSheetScaffoldState.show() }
        }
    }

    ContentScaffold(
        body = {
            CustomInputField(
                pageTitle,
                hint = stringResource(R.string.please_write_question),
                minLines = 30,
                maxCharacterLimitNum = 2000,
                showSeparator = true,
                accessibilityText =BeymenApplication.clientPreferences.getSettings()
                    ?.askQuestionContractFriendlyUrl,
                displayCurrentCharacterLimitNumber = true,
                suffixText = stringResource(R.string.submit_button_text),
                onValueChange = AskTheSellerAskTheSellerClosure4x2(questionText, viewModel),
                onSuffixClicked = {
                    AskTheSellerAskTheSellerClosure4x1(questionText, viewModel, askTheSellerDataModel)(questionText.value)
                }
            )
        },
        topComponentTitle = pageTitle,
        onBackIconClick = onBackIconClick,
        backIconRes = R.drawable.back,
        bodyBackgroundColor = colorResource(R.color.white),
        scaffoldState = bottomSheetScaffoldState,
        modalBottomSheetContent = bottomSheetContent,
    )
}
