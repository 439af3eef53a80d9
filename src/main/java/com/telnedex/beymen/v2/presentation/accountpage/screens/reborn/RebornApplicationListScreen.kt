/*
 * Renders the account page's list of Reborn applications from the state that RebornViewModel
 * exposes. The main screen wraps its content in a Content scaffold whose back action pops the
 * navigation stack. It lays a loading dialog over the content, shows an error as a snackbar popup,
 * and picks between an empty-state panel and the RebornApplications list. Paging runs through the
 * list's onLoadMore callback, which asks the view model for more only while it is neither loading
 * nor on its last page. The empty panel's button opens the home screen with a fixed keyword
 * string.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.TopBarTitleColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun RebornApplicationListScreen(
    navController: NavHostController,
    viewModel: RebornViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The state flow is collected only while the lifecycle is at least STARTED, and through the by
    // delegate each new state value recomposes this screen.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    Content(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.reborn_application_list),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        backgroundColor = Color.White,
        onBackClick = {
            navController.popBackStack()
        }
    ) {
        // The dialog sits over the content rather than replacing it, so the list or the empty
        // panel below is still composed while a request runs.
        if (uiState.isLoading) {
            BeymenLoadingDialog()
        }
        // LocalView is read here because showPopupInSnackbar needs both the context and the
        // hosting view to attach the popup.
        if (uiState.errorMessage != null) {
            showPopupInSnackbar(
                context,
                LocalView.current,
                BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = uiState.errorMessage
                )
            )
            // Clear the error so the popup is shown only once
            uiState.errorMessage = null
        }
        // The isListEmpty flag, not the size of rebornList, decides between the empty panel and
        // the list.
        if (uiState.isListEmpty) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                EmptyRebornApplicationList()
            }
        } else {
            // isLoadingMore is true only when a request is running and items are already shown; on
            // a first load with zero items it is false.
            RebornApplications(
                rebornList = uiState.rebornList,
                navController = navController,
                onLoadMore = {
                    if (!viewModel.isLoading && !viewModel.isLastPage) {
                        viewModel.getApplications(false)
                    }
                },
                isLoadingMore = uiState.isLoading && uiState.rebornList.isNotEmpty()
            )
        }
    }
}

/**
 * Shows an icon, a title, a description and a form button, all centered, when the user has no
 * applications.
 */
@Composable
fun EmptyRebornApplicationList() {
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, which marks the icon as decorative for accessibility, and
        // the Unspecified tint keeps the drawable's own colors.
        Icon(
            modifier = Modifier.size(48.dp),
            painter = painterResource(R.drawable.ic_no_application),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(16.dp))
        Medium500Text(
            stringResource(R.string.no_reborn_application_yet),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Regular400Text(
            stringResource(R.string.empty_reborn_application_description),
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
        ) {
            // The label is upper-cased with toUpperCaseTurkish, and the click uses the context
            // captured above to open home with the form keyword.
            BorderedBeymenButton(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                text = stringResource(R.string.reborn_application_form).toUpperCaseTurkish(),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    letterSpacing = 1.5.sp,
                    lineHeight = 19.sp
                ),
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                onClick = {
                    NavigationHelper.openHomeWithKeyword(context, "REBORN_APPLICATION_FORM")
                }
            )
        }
    }
}
