/*
 * Draws a two-row approval block: the checkbox with the first half of the approval text, then the
 * rest of the text indented beneath and clickable. The caller owns the checked state and the
 * colour; the checkbox only reports taps through onCheckedChange.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAppBlue
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenColors
import com.telnedex.beymen.v2.presentation.ui.theme.TextColoDarkText
import com.telnedex.beymen.v2.presentation.ui.theme.TextColorDark
import com.telnedex.beymen.v2.presentation.utils.openLinkInExternalBrowser

/**
 * The approval block of the communication preferences: the checkbox (unchecked tint
 * [approvalColor], red while approval is missing) with its text, and the KVKK text under it that
 * opens the KVKK page in the browser of [activity].
 */
@Composable
fun ApprovalSection(
    activity: Activity,
    checked: Boolean,
    approvalColor: Color,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // A Spacer padded 10 dp on every side is 20 dp wide, so the checkbox starts 20 dp in.
            Spacer(modifier = Modifier.padding(10.dp))
            // Fixed at 24 dp; checked fills with the app blue, unchecked takes approvalColor.
            Checkbox(
                modifier = Modifier.size(24.dp),
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = BeymenAppBlue,
                    uncheckedColor = approvalColor,
                    checkmarkColor = TextColorDark,
                    disabledUncheckedColor = BeymenColors,
                    disabledCheckedColor = BeymenColors,
                )
            )
            // Another 20 dp gap, so the text begins 64 dp from the row's start (20 + 24 + 20).
            Spacer(modifier = Modifier.padding(10.dp))
            Text(
                text = stringResource(id = R.string.approval_info_part1),
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                letterSpacing = 0.8.sp,
                fontWeight = FontWeight(400),
                style = TextStyle(fontSize = 13.sp, lineHeight = 19.sp, color = TextColoDarkText, textAlign = TextAlign.Start)
            )
        }
        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // Horizontal padding of 30 dp on both sides makes a 60 dp spacer, indenting this text
            // near the first row's 64 dp.
            Spacer(modifier = Modifier.padding(horizontal = 30.dp))
            // Uses a 16 sp line height against the first row's 19 sp.
            Text(
                text = stringResource(id = R.string.approval_info_part2),
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                letterSpacing = 0.8.sp,
                fontWeight = FontWeight(400),
                style = TextStyle(fontSize = 13.sp, lineHeight = 16.sp, color = TextColoDarkText, textAlign = TextAlign.Start),
                modifier = Modifier.clickable {
                    // Only this second text is clickable; BuildConfig.KVKK_LINK opens in an
                    // external browser through the activity.
                    openLinkInExternalBrowser(activity = activity, url = BuildConfig.KVKK_LINK)
                }
            )
        }
    }
}
