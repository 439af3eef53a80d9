/*
 * Draws a two-step verification progress header. Each step shows either a check icon or a numbered
 * 32 dp circle, followed by its title. The two steps sit at opposite ends of a full-width row.
 * Step 1 reads only the phone flag, while step 2 reads both flags, so the second indicator also
 * reflects whether the first step is done.
 */
package com.telnedex.beymen.v2.presentation.otp.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.StepIndicatorColor

/**
 * The title defaults call stringResource, which works here because Compose evaluates default
 * arguments inside the composable call; callers can pass their own strings instead.
 */
@Composable
fun TwoStepsProgressComponent(
    modifier: Modifier = Modifier,
    isVerifiedPhoneNumber: Boolean = false,
    isVerifiedMailAddress: Boolean = false,
    titleOfFirstStep: String = stringResource(id = R.string.text_verification_phone),
    titleOfSecondStep: String = stringResource(id = R.string.text_verification_mail)
) {
    // SpaceBetween pins the first step to the start and the second to the end, so the gap between
    // them grows with the available width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the phone is verified, the check drawable replaces the number. Otherwise a
            // filled circle labelled "1" is shown, so step 1 never looks inactive.
            if (isVerifiedPhoneNumber)
                Icon(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_steps_check),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            else {
                Normal450Text(
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, StepIndicatorColor, CircleShape)
                        .background(StepIndicatorColor, CircleShape)
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = "1",
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
            }
            Normal450Text(
                text = titleOfFirstStep,
                color = StepIndicatorColor,
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The branch order decides the state. Mail verified gives the check even if the phone
            // flag is false. Phone verified with mail false gives a filled "2". Both false gives
            // an outlined "2".
            if (isVerifiedMailAddress)
                Icon(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_steps_check),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            else if (isVerifiedPhoneNumber)
                Normal450Text(
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, StepIndicatorColor, CircleShape)
                        .background(StepIndicatorColor, CircleShape)
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = "2",
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
            else
                Normal450Text(
                    modifier = Modifier
                        .size(32.dp)
                        .border(1.dp, StepIndicatorColor, CircleShape)
                        .wrapContentHeight(Alignment.CenterVertically),
                    text = "2",
                    textAlign = TextAlign.Center,
                    color = Color.Black
                )
            // Both titles use StepIndicatorColor in every state; only the indicator changes.
            Normal450Text(
                text = titleOfSecondStep,
                color = StepIndicatorColor,
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
        }
    }
}
