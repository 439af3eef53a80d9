/*
 * Builds the campaigns screen. It collects the view model's UI state with lifecycle awareness and
 * shows any error as a popup before going back. It then draws a toolbar holding an optional
 * loading dialog, an optional two-tab row and a lazy list. The selected tab is a remembered
 * integer shared by the tab row and the list content. The list content also receives the
 * campaigns, coupons, view model, activity, context, state, clipboard and view.
 */
package unnamed

import android.app.Activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenDarkGray
import com.telnedex.beymen.v2.presentation.ui.theme.MainBG
import com.telnedex.beymen.v2.presentation.utils.showPopup

@Composable
fun CampaignScreen(campaignListViewModel: CampaignListViewModel = hiltViewModel(), onBackPressed: () -> Unit = {}, activity: Activity) {
    // Updates on each emission while the lifecycle is at least started; the campaigns and coupons
    // read below are values from this recomposition.
    val viewState = campaignListViewModel.uiState.collectAsStateWithLifecycle()
    val campaigns = viewState.value.campaigns
    val customerCoupons = viewState.value.customerCoupons
    // Kept across recompositions through remember, not saved across configuration changes; 0
    // selects the first tab.
    val selectedTabIndex = remember { mutableStateOf(0) }
    val clipboard: ClipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val view = LocalView.current

    viewState.value.errorMessage?.let {
        context.showPopup(
            view = view,
            popupData = BeymenPopupData(
                type = BeymenPopupTypes.ERROR,
                message = it
            ))
        // The message is set to null on the current state object right after the popup, and
        // onBackPressed then leaves the screen.
        viewState.value.errorMessage = null
        onBackPressed()
    }
    Toolbar(
        title = stringResource(id = R.string.campaigns),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = { onBackPressed() },
        containerColor = MainBG,
        contentColor = BeymenDarkGray
    ) {
        // The column below is composed whether or not the loading dialog is shown.
        if (viewState.value.isLoading)
            BeymenLoadingDialog()
        Column {
            // Tabs appear only when coupons exist and a user is stored; otherwise the tab index
            // stays 0 and no tab row is drawn.
            if (!customerCoupons.isNullOrEmpty() && BeymenApplication.clientPreferences.getUser() != null) {
                // Tab 0 shows updated campaigns and tab 1 personal ones; clicking a tab only
                // writes the shared index.
                TabRow(
                    selectedTabIndex = selectedTabIndex.value
                ) {
                    Tab(
                        selected = selectedTabIndex.value == 0,
                        onClick = { selectedTabIndex.value = 0 },
                        text = { Text(text = stringResource(id = R.string.updated_campaigns)) }
                    )
                    Tab(
                        selected = selectedTabIndex.value == 1,
                        onClick = { selectedTabIndex.value = 1 },
                        text = { Text(text = stringResource(id = R.string.personal_campaigns)) }
                    )
                }
            }

            // viewState is passed as the State object rather than its value, so code that reads it
            // later sees newer emissions.
            LazyColumn(
                content = CampaignScreenCampaignScreenClosure3x1x2(
                    campaigns,
                    customerCoupons,
                    selectedTabIndex,
                    campaignListViewModel,
                    activity,
                    context,
                    viewState,
                    clipboard,
                    view
                )
            )
        }
    }
}
