/*
 * Shows the prompt asking the user to confirm leaving a page with unsaved edits, and offers two
 * exits. The leave button closes the dialog through ComposableDialogManager and then calls the
 * caller's onLeavePage callback. The continue-editing text only closes the dialog, so the caller
 * gets no signal for that choice.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * onLeavePage defaults to a no-op, so a caller that passes nothing gets a leave button that only
 * closes the dialog.
 */
@Composable
fun HasChangesBottomSheet(
    onLeavePage: () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 6dp spacer adds to the column's 30dp vertical padding, placing the title 36dp below
        // the top edge.
        Spacer(modifier = Modifier.height(6.dp))

        Medium500Text(
            text = stringResource(id = R.string.edit_not_saved_text),
            fontSize = 16.sp,
            letterSpacing = 0.3.sp,
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.height(10.dp))

        Regular400Text(
            text = stringResource(id = R.string.confirm_exit_with_unsaved_changes),
            textAlign = TextAlign.Center,
            fontSize = 15.sp,
            letterSpacing = 0.3.sp,
            lineHeight = 22.sp
        )

        Spacer(modifier = Modifier.height(26.dp))

        // The button is fixed at 53dp tall; its 1dp horizontal padding narrows it slightly inside
        // the column's 16dp side padding.
        BeymenButton(
            modifier = Modifier
                .padding(horizontal = 1.dp)
                .fillMaxWidth()
                .height(53.dp),
            text = stringResource(id = R.string.leave_page).toUpperCaseTurkish(),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.sp,
                lineHeight = 19.sp
            ),
            enabled = true,
            onClick = {
                ComposableDialogManager.dismiss()
                onLeavePage()
            }
        )

        Spacer(modifier = Modifier.height(18.dp))

        // Tapping this text only closes the dialog; no callback is invoked, so the page being
        // edited is left as it was.
        DemiBold600Text(
            text = stringResource(id = R.string.continue_editing).toUpperCaseTurkish(),
            modifier = Modifier
                // Underline drawn slightly below the text, extending past both sides
                .drawBehind {
                    // The offsets and stroke width are raw pixels, not dp. For text 200px wide,
                    // the line runs from x=-16 to x=216, 9px below the text's bottom edge.
                    drawLine(
                        Color.Black,
                        start = Offset(-16f, size.height + 9f),
                        end = Offset(size.width + 16f, size.height + 9f),
                        strokeWidth = 5f
                    )
                }
                .clickable(
                    onClick = {
                        ComposableDialogManager.dismiss()
                    }
                ),
            fontSize = 14.sp,
            letterSpacing = 0.7.sp,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center
        )
    }
}
