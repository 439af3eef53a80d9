/*
 * Renders the account settings menu as a column of full-width buttons under a titled header whose
 * back action pops the navigation stack. Most buttons navigate to route-based destinations on the
 * given NavHostController, and the password button starts a separate Activity. A remote config
 * flag, read once into remembered derived state, decides whether the communication preferences
 * button is shown.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordActivity
import com.telnedex.beymen.v2.presentation.accountpage.components.BeymenFullWidthButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor

@Composable
fun AccountSettingsScreen(navController: NavHostController) {
    // Read during composition because CompositionLocal values cannot be read inside the click
    // lambdas that later use this context.
    val context = LocalContext.current
    Content(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.account_settings),
        onBackClick = { navController.popBackStack() },
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        backgroundColor = ScreenBackgroundColor
    ) {
        // remember keeps the derived state across recompositions, and derivedStateOf re-runs its
        // block only when Compose state read inside it changes.
        val ppTest = remember {
            derivedStateOf {
                val show =
                    BeymenApplication.remoteConfig.getBoolean("and_show_communication_preferences")

                // Read but not used for the visibility decision
                val showPreferencesPageTest =
                    BeymenApplication.remoteConfig.getBoolean("and_show_communication_preferences_test")
                // Only the first flag decides visibility, so true shows the button and false hides
                // it.
                show
            }
        }

        // The outer column puts 8dp between the grouped buttons and the delete button, while the
        // inner column has no spacing, so the grouped buttons sit flush.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The test tags let UI tests find each button, so renaming a tag breaks any test
                // that looks it up.
                BeymenFullWidthButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("btn_membership_info"),
                    buttonText = stringResource(R.string.membership_information)
                ) {
                    // Each route string must match a destination registered on this navController,
                    // otherwise navigate throws IllegalArgumentException.
                    navController.navigate("membership_information_screen")
                }
                BeymenFullWidthButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("btn_address_info"),
                    buttonText = stringResource(R.string.address_information)
                ) {
                    navController.navigate("address_information_screen")
                }
                BeymenFullWidthButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("btn_change_password"),
                    buttonText = stringResource(R.string.new_change_password)
                ) {
                    // Leaves the NavHost by starting an Activity, so popping this navController
                    // does not return from that screen.
                    NavigationHelper.startActivityWithAnimation(context, Intent(context, SignedUserChangePasswordActivity::class.java))
                }
                // When the flag is false, the button is left out of the layout entirely rather
                // than disabled.
                if (ppTest.value) {
                    BeymenFullWidthButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("btn_comm_prefs"),
                        buttonText = stringResource(R.string.communication_preferences)
                    ) {
                        navController.navigate("communication_preferences_screen")
                    }
                }
            }
            // Sits outside the inner column, so it is the only button separated from the group by
            // the 8dp spacing.
            BeymenFullWidthButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("btn_delete_account"),
                buttonText = stringResource(R.string.new_delete_account)
            ) {
                navController.navigate("delete_account_screen")
            }
        }
    }
}
