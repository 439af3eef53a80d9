/*
 * Draws a white screen-filling area holding a bordered card that asks the user to verify contact
 * details, with an icon and title row, a description, and a tappable underlined link with an
 * arrow. Every piece of text, the icon and the click handler can be swapped through parameters.
 * Tapping the link row is the only interaction, and it forwards to the caller's callback.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.Border
import com.telnedex.beymen.v2.presentation.ui.theme.ButtonTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackground
import com.telnedex.beymen.v2.presentation.ui.theme.TitleColor

/**
 * Every parameter has a default, so the card can be shown with no arguments. The string defaults
 * call stringResource, which is allowed because default values are evaluated inside this
 * composable. The default click handler does nothing, so the link stays inert unless a callback is
 * passed.
 */
@Composable
fun VerifyContactInformationSection(
    onVerifyClick: () -> Unit = {},
    icon: Int = R.drawable.ic_verification_approved,
    title: String = stringResource(R.string.verify_contact_info),
    desc: String = stringResource(R.string.activate_preferences_and_verify),
    buttonText: String = stringResource(R.string.verify)
) {

    // The white background is drawn behind a box that takes all available space, and the card is
    // pinned to the top-left corner.
    Box(
        modifier = Modifier
            .drawBehind { drawRect(Color.White) }
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order sets the layout here. The first 17dp padding leaves a margin outside the
        // card. The background and the 1dp border are then drawn on that inset area. The last 18dp
        // padding keeps the content away from the border. Moving the border before the first
        // padding would put it at the outer edge.
        Column(
            modifier = Modifier
                .padding(17.dp)
                .drawBehind { drawRect(CardBackground) }
                .border(
                    BorderStroke(1.dp, Border),
                    RectangleShape
                )
                .padding(18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An unspecified tint keeps the drawable's own colours instead of recolouring it
                // with the current content colour.
                Icon(painter = painterResource(id = icon),
                    contentDescription = "verification approved",
                    modifier = Modifier.size(30.dp),
                    tint = Color.Unspecified)
                Spacer(modifier = Modifier.width(10.dp))
                Medium500Text(text =title,
                    color = TitleColor,
                    fontSize = 16.sp,
                    letterSpacing = 0.2.sp,
                    lineHeight = 20.sp)
            }
            Spacer(modifier = Modifier.height(10.dp))
            Regular400Text(text = desc,
                color = TitleColor,
                fontSize = 12.sp,
                letterSpacing = 0.48.sp,
                lineHeight = 19.sp)

            Spacer(modifier = Modifier.height(13.dp))
            // Only this row is clickable, so taps elsewhere on the card do nothing.
            Row(
                modifier = Modifier
                    .clickable { onVerifyClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Medium500Text(text = buttonText,
                    color = ButtonTextColor,
                    fontSize = 13.sp,
                    letterSpacing = 0.6.sp,
                    lineHeight = 19.5.sp,
                    textDecoration = TextDecoration.Underline)
                Spacer(modifier = Modifier.width(3.dp))
                // The offset moves the arrow down 2dp when drawn but does not change its measured
                // size or the row's height.
                Icon(painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "icon right",
                    modifier = Modifier.size(14.dp).offset(y=2.dp))
            }
            // Adds 1dp of extra space below the link row, inside the card's inner padding.
            Spacer(modifier = Modifier.height(1.dp))

        }
    }

}
