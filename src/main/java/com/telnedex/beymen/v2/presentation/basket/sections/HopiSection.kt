/*
 * Renders the Hopi block of the basket screen in one of two layouts, chosen by whether bonusKey
 * holds non-blank text. With a key it shows the campaign title, a status line and edit and remove
 * actions. Without one it shows a single tappable prompt row. Both the edit action and the prompt
 * row lazily create the shared HopiHelper.INSTANCE and open its bottom sheet with the payable
 * total. Removal is left to the caller through onRemoveHopi.
 */
package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.HopiHelper
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.composeviews.clickableIconAndText
import com.telnedex.beymen.v2.presentation.ui.theme.BlackDark
import com.telnedex.beymen.v2.presentation.ui.theme.ColorPurpleStyle
import com.telnedex.beymen.v2.presentation.ui.theme.Mobilex_Line2_B50

/**
 * Holds no state of its own, so what it shows changes only when the caller recomposes it with new
 * arguments.
 */
@Composable
fun HopiSection(
    bonusKey: String?,
    totalHopiEarnings: String?,
    customerInformationNote: String?,
    noMatchWarningNote: String?,
    totalAmountToBePaid : Double,
    onRemoveHopi: () -> Unit
) {
    // Read here during composition because LocalContext.current is a composable read and cannot be
    // called inside the click lambdas below, which run outside composition.
    val context = LocalContext.current
    // A linked Hopi account shows the campaign info with edit and remove actions
    if (!bonusKey.isNullOrBlank()) {
        // drawBehind paints white under the whole column, so the 16.dp padding area is white as
        // well.
        Column(
            modifier = Modifier
                .drawBehind { drawRect(Color.White) }
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.hopilogo),
                    contentDescription = "Hopi Code Icon"
                )
                Divider(
                    modifier = Modifier
                        .height(20.dp)
                        .padding(horizontal = 8.dp),
                    color = Mobilex_Line2_B50
                )
                Column {
                    Text(
                        text = stringResource(id = R.string.title_hopi_campaign),
                        fontSize = 14.sp,
                        color = BlackDark,
                        lineHeight = 18.sp
                    )
                    if (!totalHopiEarnings.isNullOrBlank()) {
                        Text(
                            text = totalHopiEarnings,
                            fontSize = 11.sp,
                            color = ColorPurpleStyle,
                            lineHeight = 15.sp
                        )
                    } else {
                        // Fallback order when there is no earnings text: customer note first, then
                        // the no-match warning, else an empty line. Example: earnings null,
                        // customer note "  " (blank) and warning "X" gives "X".
                        var noteText: String = when {
                            !customerInformationNote.isNullOrBlank() -> customerInformationNote
                            !noMatchWarningNote.isNullOrBlank() -> noMatchWarningNote
                            else -> ""
                        }
                        Text(
                            text = noteText,
                            fontSize = 11.sp,
                            color = ColorPurpleStyle,
                            lineHeight = 15.sp
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Creates the shared HopiHelper.INSTANCE on the first tap and reuses it on later
                // taps. It passes the context captured above and the payable total to
                // showBottomSheet.
                clickableIconAndText(
                    icon_id = R.drawable.ic_edit,
                    text = stringResource(id = R.string.editGiftNote),
                    onclick = {
                        if(HopiHelper.INSTANCE == null) {
                            HopiHelper.INSTANCE = HopiHelper()
                        }
                         HopiHelper.INSTANCE!!.showBottomSheet(context,totalAmountToBePaid.toDouble())
                    }
                )
                // Nothing is removed here; the caller's onRemoveHopi decides what changes and must
                // recompose this section.
                clickableIconAndText(
                    icon_id = R.drawable.ic_redtrash,
                    text = stringResource(id = R.string.text_remove),
                    onclick = {
                        onRemoveHopi()
                    }
                )
            }
        }
    } else {
        // No linked account: the whole row opens the Hopi bottom sheet
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .clickable {
                    // The null check and creation mirror the edit action above, so whichever path
                    // is tapped first creates the instance and both then share it. Because
                    // clickable comes before padding in the chain, the tap area includes the 16.dp
                    // padding.
                    if(HopiHelper.INSTANCE == null) {
                        HopiHelper.INSTANCE = HopiHelper()
                    }
                    HopiHelper.INSTANCE!!.showBottomSheet(context,totalAmountToBePaid.toDouble())
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified turns off Icon's default content-color tint, so the logo keeps its
            // own colors.
            Icon(
                painter = painterResource(id = R.drawable.hopilogo),
                contentDescription = "Hopi Code Icon",
                tint = Color.Unspecified,
            )
            Divider(
                modifier = Modifier
                    .height(16.dp)
                    .padding(horizontal = 16.dp)
            )
            // Fully qualified to pick Material's Text, which accepts the AnnotatedString built
            // below. The imported Text name refers to the project component.
            androidx.compose.material.Text(
                text = buildAnnotatedString {
                    // Both spans use the same font and size. They differ only in color: BlackDark
                    // for the brand name and Color.Black for the rest.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp,
                            color = BlackDark,
                            fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                        )
                    ) {
                        append("Hopi")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.Black,
                            fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                            fontSize = 14.sp,
                        )
                    ) {
                        // Starts with an apostrophe so it joins "Hopi" as a Turkish suffix with no
                        // space between them.
                        append("'nizi kullanmak için tıklayın")
                    }
                },
            )
            // The weighted spacer takes all leftover row width, pushing the arrow icon to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Go to Coupons Icon"
            )
        }
    }

}
