/*
 * Renders the information centre page of the account section: a titled screen with a back arrow
 * and one shaded section of full-width buttons. The back arrow calls navigateUp on the given
 * controller. The first button starts a separate activity, and the other three open web pages in a
 * web view with a title. All click handlers share the context that is read once during
 * composition.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.app.Activity
import android.content.Intent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.AboutUsActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.accountpage.components.BeymenFullWidthButton
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.TopBarIconTint

@Composable
fun InformationCenterScreen(
    activity: Activity,
    navController: NavHostController
) {
    // Read here because composition locals can only be read in composable code. The click lambdas
    // below run later, outside composition, and use this captured context.
    val context = LocalContext.current
    Content(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = R.string.text_btn_information_centre),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = {
            navController.navigateUp()
        },
        navigationIconTint = TopBarIconTint,
        backgroundColor = Color.White,
        content = {

            Column(modifier = Modifier.padding(top = 8.dp)) {
                Column(
                    Modifier
                        .drawBehind {
                            // drawRect without a size fills the whole Column. Since drawBehind
                            // comes before padding, the 8dp top padding is also painted in the
                            // section color, behind every button.
                            drawRect(SectionBackgroundColor)
                        }
                        .padding(top = 8.dp)

                ) {
                    // Opens the about page as its own activity through NavigationHelper, not as a
                    // destination of navController, so it does not go on navController's back
                    // stack.
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(id = R.string.txt_about_beymen),
                        bottomDivider = true,
                        onClick = {
                            NavigationHelper.startActivityWithAnimation(
                                context,
                                Intent(context, AboutUsActivity::class.java)
                            )
                        }
                            )
                    // Inside onClick the title comes from context.getString, because
                    // stringResource is composable and cannot be called from the lambda.
                    BeymenFullWidthButton(
                            modifier = Modifier.fillMaxWidth(),
                            buttonText = stringResource(id = R.string.campaign_terms),
                            bottomDivider = true,
                            onClick = {
                                NavigationHelper.openComposeWebView(
                                    context,
                                    "https://www.shop.example/kampanya-kosullari-c-2154",
                                    context.getString(R.string.campaign_terms)
                                )
                            }
                        )

                    // The guide address depends on the build flavor: only sitBeymen gets its own
                    // page, and every other flavor opens the same one.
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(id = R.string.operation_guide),
                        bottomDivider = true,
                        onClick = {
                                NavigationHelper.openComposeWebView(
                                    context,
                                    if (BuildConfig.FLAVOR == "sitBeymen") "https://uat.shop.example/islem-rehberi-c-2071" else "https://www.shop.example/islem-rehberi-c-2141",
                                    context.getString(R.string.operation_guide)
                                )

                        }
                        )


                    // The label is a fixed literal, while the web view title is read from the
                    // protection_personal_data resource, so the two are set separately.
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = "Kişisel Verilerin Korunması",
                        bottomDivider = true,
                        onClick = {
                                NavigationHelper.openComposeWebView(
                                    context,
                                    "https://www.shop.example/aydinlatma-metni-modal-c-1820",
                                    context.getString(R.string.protection_personal_data)
                                )
                        }
                        )
                }

            }

        }
    )
}
