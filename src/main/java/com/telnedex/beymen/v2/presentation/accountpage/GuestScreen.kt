/*
 * Renders the account tab for a signed-out user: a fixed header titled with the account string,
 * then a vertically scrolling body with a sign-up or login prompt, a stack of full-width action
 * buttons and the app version line. The screen holds no state of its own beyond the scroll
 * position, and each tap is handed to one of the lambda parameters, so the caller decides where it
 * leads. The repair entry is the only element that may be left out, and that choice is read from
 * the global settings in client preferences each time the screen composes.
 */
package com.telnedex.beymen.v2.presentation.accountpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.accountpage.components.BeymenFullWidthAndSubTextButton
import com.telnedex.beymen.v2.presentation.accountpage.components.BeymenFullWidthButton
import com.telnedex.beymen.v2.presentation.accountpage.components.SignupOrLoginComponent
import com.telnedex.beymen.v2.presentation.ui.components.ContentWithHeader
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.HeaderBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.HeaderTitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.StatusBarColor
import com.telnedex.beymen.v2.presentation.ui.theme.VersionTextColor

/**
 * Every button calls its matching callback directly, except the information centre button, which
 * calls it from inside a wrapping lambda.
 */
@Composable
fun GuestScreen(
    onSignupClick: () -> Unit,
    onLoginClick: () -> Unit,
    onOrderTrackingClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onCampaignsClick: () -> Unit,
    onPayWithQrClick: () -> Unit,
    onRepairClick: () -> Unit,
    onStoresClick: () -> Unit,
    onInformationCentreClick: () -> Unit,
    onBrandsClick: () -> Unit
) {
    // The header has no icons and no right text, so its three click handlers are empty lambdas;
    // headerHeight is passed as a bare number rather than a Dp.
    ContentWithHeader(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(id = R.string.account),
        leftIcon = null,
        rightIcon = null,
        rightText = null,
        titleStyle = TextStyle(
            fontSize = 18.sp,
            lineHeight = 22.sp,
            fontWeight = FontWeight(500),
            color = HeaderTitleColor
        ),
        onLeftClick = {},
        onRightClick = {},
        onTitleClick = {},
        headerHeight = 62,
        backgroundColor = HeaderBackgroundColor,
        statusBarBackgroundColor = StatusBarColor,
    ) {
        // The scroll state is remembered, so the scroll position survives recomposition; only this
        // body scrolls, while the header stays in place.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The fixed 9dp and 17dp spacers set the gaps above and below the sign-up or login
            // prompt, since this outer column adds no spacing of its own.
            Spacer(modifier = Modifier.height(9.dp))

            SignupOrLoginComponent(
                modifier = Modifier,
                text = stringResource(id = R.string.text_signup_or_login),
                onSignupClick = onSignupClick,
                onLoginClick = onLoginClick
            )

            Spacer(modifier = Modifier.height(17.dp))

            // spacedBy(10.dp) puts a gap only between direct children, so the nested columns below
            // keep their pairs of buttons together as blocks with no gap inside them.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(id = R.string.order_tracking),
                        startIcon = R.drawable.ic_order_tracking,
                        onClick = onOrderTrackingClick
                    )

                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(id = R.string.favorite_title),
                        startIcon = R.drawable.ic_hollow_favorite,
                        onClick = onFavoritesClick
                    )
                }

                BeymenFullWidthButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = stringResource(id = R.string.text_btn_pay_with_QR),
                    startIcon = R.drawable.ic_payment_qr,
                    onClick = onPayWithQrClick
                )

                // The check yields true only when the settings exist and isRepairClosed is exactly
                // false: with no settings, ?.let gives null and null == true is false; with
                // isRepairClosed null, null == false gives false; only false == false gives true,
                // which shows the button.
                if (BeymenApplication.getClientPreferences().getGlobalSettings()?.let { it.isRepairClosed == false } == true) {
                    // The label uses repairProjectName when it is set and falls back to the repair
                    // string resource when it is null; this second call reads the same settings
                    // that the check above found present.
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = BeymenApplication.getClientPreferences().getGlobalSettings().repairProjectName
                            ?: stringResource(id = R.string.repair),
                        startIcon = R.drawable.img_repair,
                        onClick = onRepairClick
                    )
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Only this button asks for a bottom divider, which separates brands from
                    // stores inside their shared block.
                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(id = R.string.brands_title),
                        startIcon = R.drawable.ic_new_brands,
                        bottomDivider = true,
                        onClick = onBrandsClick
                    )


                    BeymenFullWidthButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonText = stringResource(id = R.string.storesTitle),
                        startIcon = R.drawable.ic_account_stores,
                        onClick = onStoresClick
                    )
                }

                // With subText set to null, this button shows only its main label.
                BeymenFullWidthAndSubTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = stringResource(id = R.string.text_btn_information_centre),
                    subText = null,
                    startIcon = R.drawable.ic_information_centre,
                    onClick = {
                        onInformationCentreClick()
                    }
                )

                // The version line fills the account_version format string with
                // BuildConfig.VERSION_NAME, so it always shows the name of the build that is
                // running, centered across the full width.
                Normal450Text(
                    text = stringResource(R.string.account_version, BuildConfig.VERSION_NAME),
                    modifier = Modifier.fillMaxWidth(),
                    color = VersionTextColor,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }

        }
    }
}
