/*
 * Draws a titled discount approval block with an optional info note and two round checkboxes,
 * agree and not agree, side by side. The caller owns the selection. Each checkbox shows as checked
 * only while selectedDiscountApprovalStatus equals its value, and taps are passed back through
 * onCheckedApprove or onCheckedDisapprove. Nothing changes on screen until the caller passes a new
 * status. A non-null error only recolours the controls, and its text is never shown here.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor

@Composable
fun DiscountApprovalStatusSection(
    modifier: Modifier = Modifier,
    infoDesc: String?,
    selectedDiscountApprovalStatus: DiscountApprovalStatus?,
    onCheckedApprove: (Boolean) -> Unit,
    onCheckedDisapprove: (Boolean) -> Unit,
    error: String?
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = BackgroundColor, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleComponent(title = stringResource(id = R.string.discount_approval_status))

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null infoDesc gives null from the safe call, which is not true, so null, empty and
            // whitespace-only text all hide the note.
            if (infoDesc?.isNotBlank() == true) InfoDescription(text = infoDesc)

            // The agree and not agree options sit in one row, 24dp apart, each pairing a checkbox
            // with its label 8dp away.
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The status is a single value, so at most one option is checked at a time. A
                    // null status leaves both options unchecked.
                    CheckBox(
                        checked = selectedDiscountApprovalStatus == DiscountApprovalStatus.APPROVE,
                        onCheckedChange = onCheckedApprove,
                        shape = CircleShape,
                        color = error?.let { PrimaryColor } ?: DefaultColor
                    )
                    Normal450Text(
                        text = stringResource(id = R.string.agree),
                        fontSize = 14.sp,
                        color = error?.let { PrimaryColor } ?: DefaultColor,
                        lineHeight = 20.sp
                    )
                }

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The callback gets the checkbox's new checked state, so unticking this option
                    // calls onCheckedDisapprove with false, and the caller decides what status
                    // follows.
                    CheckBox(
                        checked = selectedDiscountApprovalStatus == DiscountApprovalStatus.DISAPPROVE,
                        onCheckedChange = onCheckedDisapprove,
                        shape = CircleShape,
                        color = error?.let { PrimaryColor } ?: DefaultColor
                    )
                    Normal450Text(
                        text = stringResource(id = R.string.not_agree),
                        fontSize = 14.sp,
                        color = error?.let { PrimaryColor } ?: DefaultColor,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}
