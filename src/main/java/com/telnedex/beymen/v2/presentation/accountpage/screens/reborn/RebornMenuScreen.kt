/*
 * Shows the account area's Reborn menu: a Content screen whose back arrow pops navController,
 * holding three stacked full-width buttons. The first opens a web view on a URL from the stored
 * global settings, the second hands off to the caller's rebornApplicationClick callback, and the
 * third navigates to the "reborn_application_list_screen" route, which must be registered in
 * navController's graph.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.accountpage.components.BeymenFullWidthButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackground

@Composable
fun RebornMenuScreen(
    navController: NavHostController,
    rebornApplicationClick: () -> Unit
) {
    // The context is read here during composition because a CompositionLocal can't be read inside
    // the plain onClick lambda that later uses it.
    val context = LocalContext.current

    Content(
        modifier = Modifier.fillMaxWidth(1f),
        title = stringResource(id = R.string.reborn_menu_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = {
            navController.popBackStack()
        },
        backgroundColor = ScreenBackground,
        topBarColor = Color.White
    ) {

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BeymenFullWidthButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    buttonText = stringResource(id = R.string.reborn_information),
                    isEnabled = true,
                    onClick = {
                        NavigationHelper.openComposeWebView(
                            context,
                            BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.preownedLandingContentUrl,
                            "Reborn Nedir ?"
                        )
                    }
                )
                BeymenFullWidthButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    buttonText = stringResource(id = R.string.reborn_application_form),
                    isEnabled = true,
                    onClick = { rebornApplicationClick() }
                )
                BeymenFullWidthButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    buttonText = stringResource(id = R.string.reborn_application_list),
                    isEnabled = true,
                    onClick = { navController.navigate("reborn_application_list_screen") }
                )
            }
        }
    }
}
