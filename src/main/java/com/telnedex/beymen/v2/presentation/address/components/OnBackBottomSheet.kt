/*
 * Renders the body of a bottom sheet that asks the user to either leave the page or keep editing.
 * It shows a title, explanatory text, a full-width primary button wired to onLeavePageClick, and
 * an underlined text button wired to onContinueEditClick. Each button label is optional and falls
 * back to a string resource when null. The composable holds no state, so everything each click
 * does is supplied by the caller through the two lambdas.
 */
package com.telnedex.beymen.v2.presentation.address.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack800
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun OnBackBottomSheet(
    title: String,
    text: String,
    onLeavePageText: String? = null,
    onContinueEditText: String? = null,
    onLeavePageClick: () -> Unit,
    onContinueEditClick: () -> Unit
) {
    // spacedBy(6.dp) inserts 6dp between every child, spacers included, so the 8dp Spacer below
    // gives 6 + 8 + 6 = 20dp between the text and the button.
    Column(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Medium500Text(
            text = title,
            fontSize = 15.sp,
            color = ColorBlack800,
            lineHeight = 20.sp,
        )

        Regular400Text(
            text = text,
            fontSize = 14.sp,
            color = ColorBlack800,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Only the fallback label is passed through toUpperCaseTurkish, so a caller-supplied
        // onLeavePageText appears exactly as given. The button is always enabled.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth(1F)
                .height(48.dp),
            text = onLeavePageText
                ?: stringResource(id = R.string.leave_page).toUpperCaseTurkish(),
            textStyle = TextStyle(
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.sp,
                lineHeight = 19.sp
            ),
            enabled = true,
            onClick = onLeavePageClick
        )

        // This Spacer has no size of its own, but as an extra child of spacedBy it adds another
        // 6dp gap, giving 12dp between the two buttons.
        Spacer(modifier = Modifier)

        TextButton(onClick = onContinueEditClick) {
            // Unlike the leave label, the fallback continue label is not upper-cased.
            DemiBold600Text(
                text = onContinueEditText ?: stringResource(id = R.string.continue_edit),
                color = ColorBlack800,
                fontSize = 13.sp,
                letterSpacing = 0.5.sp,
                textDecoration = TextDecoration.Underline,
                lineHeight = 24.sp
            )
        }
    }
}
