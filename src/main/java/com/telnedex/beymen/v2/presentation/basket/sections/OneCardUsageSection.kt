/*
 * Renders a basket row that shows a card balance and lets the user open, edit or remove its use.
 * Only an explicit false for the suitability flag changes the look: it swaps in the disabled icon,
 * greys the balance text and arrow, drops the row's click handler and may add an info note. A null
 * suitability flag behaves like true. The oneCardUse flag chooses between the in-use text with an
 * edit/remove row and the plain balance text, and all actions leave through the callbacks.
 */
package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.buildPriceText
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.composeviews.clickableIconAndText
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.HighlightColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor

/**
 * balance goes unchanged into buildPriceText in both branches. The edit and remove callbacks
 * default to no-ops and are only wired up when oneCardUse is true.
 */
@Composable
fun OneCardUsageSection(
    balance: String,
    isGiftImfLoyaltySuitable: Boolean? = null,
    oneCardUse: Boolean?,
    onCLick: () -> Unit,
    onEditClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {},
) {
    // Comparing with false instead of testing truthiness sends null to the enabled icon, so a
    // caller that omits the flag gets the active look.
    val icon =
        if (isGiftImfLoyaltySuitable == false) R.drawable.ic_disable_one_card else R.drawable.ic_one_card

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is only clickable while the card is not marked as unsuitable
        Row(
            (if (isGiftImfLoyaltySuitable != false) Modifier.clickable { onCLick() } else Modifier)
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // current content colour.
            Icon(
                painter = painterResource(id = icon), null,
                Modifier.size(30.dp),
                tint = Color.Unspecified
            )

            VerticalDivider(
                Modifier
                    .height(16.dp)
                    .padding(start = 16.dp, end = 16.dp),
                color = DividerColor
            )

            // Only an explicit true counts as in use, so false and null both take the plain
            // balance branch. This branch passes no text colour, leaving Text at its default.
            if (oneCardUse == true) {
                Text(
                    text = buildPriceText(
                        HighlightColor,
                        "The One Card'ınızdan: ",
                        balance, "kullanılacak",
                    ),
                    lineHeight = 18.sp, modifier = Modifier.weight(1.5f)
                )
            } else {
                // Uses the same false-only check as the icon, and the result styles both the price
                // text and the Text's own colour.
                val textColor = if (isGiftImfLoyaltySuitable == false) {
                    colorResource(id = R.color.imf_rebate_inactive)
                } else {
                    PrimaryColor
                }

                Text(
                    text = buildPriceText(
                        textColor,
                        "The One Card Bakiyeniz: ",
                        balance, ""
                    ),
                    modifier = Modifier.weight(1.5f),
                    color = textColor
                )
            }

            // This is computed again instead of reusing textColor, because textColor exists only
            // in the else branch. In the in-use branch the arrow still follows suitability.
            val imageColor = if (isGiftImfLoyaltySuitable == false) {
                colorResource(id = R.color.imf_rebate_inactive)
            } else {
                PrimaryColor
            }

            Image(
                modifier = Modifier.padding(start = 25.dp, end = 5.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(imageColor),
            )
        }

        // Shares its condition with the text branch above, so the action row appears only together
        // with the in-use text.
        if (oneCardUse == true) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                clickableIconAndText(
                    icon_id = R.drawable.ic_pencil,
                    text = stringResource(id = R.string.editGiftNote),
                    onclick = onEditClick

                )
                clickableIconAndText(
                    icon_id = R.drawable.ic_redtrash,
                    text = stringResource(id = R.string.text_remove),
                    onclick = onRemoveClick
                )
            }
        }

        // The safe call yields null when no global settings are available.
        val giftImfUnapplicableText = BeymenApplication.getClientPreferences().getGlobalSettings()?.giftImfUnapplicableText

        // The note needs both an explicit false and non-blank text, so null, empty or
        // whitespace-only settings text shows nothing, even for an unsuitable card.
        if (isGiftImfLoyaltySuitable == false && !giftImfUnapplicableText.isNullOrBlank()) {
            InfoDescription(
                modifier = Modifier
                    .padding(16.dp),
                text = giftImfUnapplicableText
            )
        }
    }
}
