/*
 * Draws a section header: a title row showing either an icon with a small title or a larger plain
 * title, an optional detail text beside it, an optional information line below it, caller-supplied
 * content at the row's far end, and a divider underneath. Which optional parameters are non-null
 * decides both what is drawn and the padding around the header row. The caller's modifier goes on
 * the outer column only, while the padding applies just to the inner row.
 */
package com.telnedex.beymen.v2.presentation.basket.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em

import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.IconTitleTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.InformationTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.TitleDetailTextColor

@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    title: String,
    titleDetail: String? = null,
    @DrawableRes titleIcon: Int? = null,
    titleIconSize: Int = 16,
    information: String? = null,
    endContent: @Composable () -> Unit = {},
) {

    // Padding is chosen by priority, with information winning over titleIcon: with both set the
    // row gets 18/18/18/14 dp, with only an icon 16/16/18/15 dp, and with neither 18 dp on every
    // side.
    val paddingModifier = when {
        information != null ->
            Modifier.padding(start = 18.dp, top = 18.dp, end = 18.dp, bottom = 14.dp)

        titleIcon != null ->
            Modifier.padding(start = 16.dp, top = 16.dp, end = 18.dp, bottom = 15.dp)

        else ->
            Modifier.padding(18.dp)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = paddingModifier,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With an icon the title drops to 13 sp and its line height follows the icon
                    // size, so the default 16 gives a 16 sp line height beside a 16 dp icon.
                    if (titleIcon != null) {
                        Image(
                            painter = painterResource(id = titleIcon),
                            contentDescription = "Title Icon",
                            modifier = Modifier
                                .size(titleIconSize.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Medium500Text(
                            text = title,
                            fontSize = 13.sp,
                            color = IconTitleTextColor,
                            lineHeight = titleIconSize.sp,
                            letterSpacing = 0.2.em
                        )
                    }
                    // Without an icon the title is 16 sp and nudged 1 dp left; this check is the
                    // exact complement of the one above, so exactly one title variant is drawn.
                    if (titleIcon == null) {
                        Medium500Text(
                            modifier = Modifier.offset(
                                x = (-1).dp,
                            ),
                            text = title,
                            fontSize = 16.sp,
                            color = PrimaryTextColor,
                            letterSpacing = 0.3.em
                        )
                    }
                    // The detail is prefixed with a space so it reads apart from the title, and
                    // the 2 dp left offset pulls it back toward it.
                    if (titleDetail != null) {
                        Regular400Text(
                            modifier = Modifier.offset(
                                x = (-2).dp
                            ),
                            text = " $titleDetail",
                            color = TitleDetailTextColor,
                            fontSize = 13.sp,
                            letterSpacing = 0.2.em
                        )
                    }
                }
                // The information text appears under the title row, after a 4 dp gap, only when
                // information is non-null.
                information?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    Normal450Text(
                        text = it,
                        fontSize = 14.sp,
                        color = InformationTextColor,
                        lineHeight = 21.sp,
                        letterSpacing = 0.1.em
                    )
                }
            }
            // The weighted spacer takes the width left over in the row, pushing endContent to its
            // far end.
            Spacer(modifier = Modifier.weight(1f))
            endContent()
        }
        // The divider sits outside the padded row, so paddingModifier does not inset it.
        Divider()
    }
}
