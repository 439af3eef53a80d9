/*
 * Renders one communication-preference row: a title, an information text beside a switch, an
 * orange info box, and an optional divider at the bottom. The card keeps no state of its own. The
 * switch shows `checked` and reports taps through `onCheckedChange`, so the caller must feed the
 * new value back in before the switch moves or the info box appears. The info box appears or
 * disappears with an animation whenever `checked` or `verificationText` changes.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.beymenSwitch
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.orange
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * With the default `onCheckedChange`, taps do nothing, so the switch stays at whatever `checked`
 * the caller passes.
 */
@Composable
fun CommunicationPreferencesCard(
    title: String,
    information: String,
    verificationText: String? = null,
    checked: Boolean = false,
    isShowDivider: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit) = {}
) {
    // `drawBehind` comes before the other modifiers, so the white fill covers the whole column,
    // including the animated box while it expands.
    Column(
        modifier = Modifier
            .drawBehind {
                drawRect(
                    color = Color.White
                )
            }
            .fillMaxWidth(1f)
    ) {
        Medium500Text(
            text = title,
            fontSize = 15.sp,
            letterSpacing = 0.3.em,
            lineHeight = 18.sp,
            color = textColor
        )
        Spacer(modifier = Modifier.height(9.dp))
        Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // `weight(1f)` gives the text whatever width is left after the 16dp spacer and the
            // switch, so long text wraps instead of pushing the switch off the row.
            Regular400Text(
                text = information,
                fontSize = 13.sp,
                letterSpacing = 0.2.em,
                lineHeight = 21.sp,
                color = textColor,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(16.dp))
            beymenSwitch(checked, onCheckedChange)
        }
        // `isNullOrBlank` already rejects null, so the box shows only for non-blank text with
        // `checked` true; for example, "   " with `checked` true stays hidden, and "Verify" with
        // `checked` false stays hidden.
        AnimatedVisibility(visible = verificationText != null && !verificationText.isNullOrBlank() && checked) {
            Column() {
                Spacer(Modifier.height(8.dp))
                // Because `drawBehind` comes before `padding`, the background also fills the
                // padded area around the icon and text.
                Row(
                    modifier = Modifier
                        .drawBehind {
                            drawRect(
                                color = backgroundColor
                            )
                        }
                        .padding(start = 12.dp, top = 18.dp, end = 30.dp, bottom = 18.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The -5dp offset only moves where the icon is drawn; the 28dp layout slot
                    // stays the same, so the text beside it does not shift.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = "info orange",
                        modifier = Modifier
                            .size(28.dp)
                            .offset(0.dp, (-5).dp),
                        tint = orange,
                    )
                    // The elvis fallback gives a non-null String, because the null check in the
                    // visibility condition does not carry into this content lambda.
                    Regular400Text(
                        modifier = Modifier.offset(x = (-1).dp),
                        text = verificationText ?: "",
                        style = TextStyle(
                            fontSize = 14.sp,
                            letterSpacing = 0.1.em,
                            lineHeight = 20.sp,
                            color = textColor
                        )
                    )
                }
            }
        }
        // The gap is 17dp when a divider follows and 8dp when the card ends without one.
        Spacer(modifier = Modifier.height(if (isShowDivider) 17.dp else 8.dp))
        if (isShowDivider) {
            Divider()
        }
    }
}
