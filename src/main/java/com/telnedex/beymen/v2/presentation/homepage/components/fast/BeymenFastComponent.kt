/*
 * Renders a home-page row with a delivery badge line, the chosen location, and either a switch or
 * an arrow. The badge HTML is picked by comparing the current hour in GMT+3 with a cutoff hour
 * from the clientPreferences settings. It is then handed to ParsedTextWithBadge, which decodes a
 * few HTML entities, draws the first span as a filled inline badge and writes the rest after it.
 * Whether a city is stored in clientPreferences decides both the location label and whether the
 * switch appears.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import android.icu.util.Calendar
import android.icu.util.TimeZone
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.example.tutorialtooltip.tooltipTarget
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.beymenSwitch
import com.telnedex.beymen.v2.presentation.ui.theme.primaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.secondaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.surfaceColor

@Composable
fun BeymenFastComponent(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit = {},
    isClickable: Boolean = true,
    onBeymenSwitchPosition: (String?, IntOffset, IntSize) -> Unit = { _, _, _ -> }
) {
    // Only the part before the first colon is read as the hour, so "14:30" gives 14; a null or
    // non-numeric value falls back to 0.
    val cutOff = BeymenApplication.clientPreferences.sfSettingsResponse.cutoffHour
    val cutOffHour = cutOff?.substringBefore(":")?.toIntOrNull() ?: 0

    // Moving a GMT calendar forward 3 hours gives the hour at GMT+3 whatever the device time zone;
    // the add also rolls into the next day, so 22:00 GMT reads as hour 1.
    val turkeyCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply {
        add(Calendar.HOUR_OF_DAY, 3)
    }

    val currentHour = turkeyCalendar.get(Calendar.HOUR_OF_DAY)

    // The comparison is inclusive and ignores minutes: with a cutoff of 14, times up to 14:59
    // still count as before, and 15:00 switches to the after badge. With the fallback of 0, only
    // hour 0 counts as before.
    val isBeforeCutoff = currentHour <= cutOffHour

    val selectedBeforeBage = BeymenApplication.clientPreferences.sfSettingsResponse.getTypeFromLocationSelection("BeforeBadge")
    val selectedAfterBadge = BeymenApplication.clientPreferences.sfSettingsResponse.getTypeFromLocationSelection("AfterBadge")

    // Only the first entry of each selection list is used; a null text becomes an empty string,
    // which ParsedTextWithBadge shows as empty plain text.
    val badge = if (isBeforeCutoff) {
        selectedBeforeBage[0].text
    } else {
        selectedAfterBadge[0].text
    } ?: ""
    // The click handler is attached only when isClickable is true; padding comes after background,
    // so the surface color also fills the 16 dp inset.
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .then(
            if (isClickable) Modifier.clickable { onClick() }
            else Modifier
        )
        .background(surfaceColor, RectangleShape)
        .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A weight with fill true gives this column all width left beside the trailing
            // control, so long badge text wraps instead of pushing the switch out.
            Column(modifier = Modifier.weight(1f, true), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ParsedTextWithBadge(html = badge)
                Spacer(modifier = Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = painterResource(id = R.drawable.location), contentDescription = null, tint = primaryColor)
                    Spacer(modifier = Modifier.width(4.dp))
                    val location = BeymenApplication.clientPreferences.fastSelectedCity
                    val district = BeymenApplication.clientPreferences.fastSelectedDistrict
                    // With both set this yields "district, city"; with only a city it yields the
                    // city; with no city it uses the fixed prompt, and the underline below is
                    // dropped.
                    val locationInfoText = location?.let {
                        district?.text?.let { d -> "$d, ${it.text}" } ?: "${it.text}"
                    } ?: "Konum Seçin"
                    Medium500Text(text = locationInfoText, style = TextStyle(color = primaryColor, fontSize = 14.sp, letterSpacing = 0.3.em, textDecoration = if (location != null) TextDecoration.Underline else TextDecoration.None, lineHeight = 20.sp))
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Without a stored city only an arrow is shown, so the switch appears only once a
            // location exists.
            if (BeymenApplication.clientPreferences.fastSelectedCity == null) {
                Icon(painter = painterResource(id = R.drawable.ic_arrow_right_fast_component), contentDescription = null, tint = primaryColor)
            } else {
                val tweenTag = "FAST_COMPONENT_TOGGLE"
                // The switch is registered under this tag through tooltipTarget, together with the
                // caller's onBeymenSwitchPosition callback.
                val _modifier = Modifier.tooltipTarget(tweenTag, onBeymenSwitchPosition)

                beymenSwitch(checked, { onCheckedChange(it) }, _modifier, 52f, 26f, 20f, 40f)
            }
        }
    }
}

@Composable
fun ParsedTextWithBadge(html: String) {
    // &amp; is replaced after &lt; and &gt;, so "&amp;lt;" ends as "&lt;" rather than "<".
    val decodedHtml = html
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&amp;", "&")
        .replace("&#39;", "'")
        .replace("&quot;", "\"")

    // The non-greedy capture stops at the first closing tag, either </span> or <span/>. Because
    // the dot does not match line breaks, a span split across lines is not found, and the whole
    // string goes to the plain branch.
    val badgeRegex = Regex("<span>(.*?)(?:</span>|<span/>)", RegexOption.IGNORE_CASE)
    val match = badgeRegex.find(decodedHtml)
    if (match != null) {
        val badgeText = match.groupValues[1]
        // Content starts right after the matched closing tag, so text before the span is dropped:
        // "<span>X</span> rest" gives badge "X" and content "rest".
        val contentText = decodedHtml.substring(match.range.last + 1).trim()

        // The placeholder reserves a fixed 90 by 24 sp slot whatever the badge length; longer
        // badge text is cut to one line with an ellipsis.
        val inlineContent = mapOf(
            "badge" to InlineTextContent(
                Placeholder(width = 90.sp, height = 24.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.Center)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(primaryColor, RoundedCornerShape(3.dp))
                        .padding(horizontal = 7.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Normal450Text(
                        text = badgeText,
                        modifier = Modifier,
                        color = secondaryColor,
                        fontSize = 12.sp,
                        letterSpacing = 0.sp,
                        lineHeight = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        )

        val annotatedStringBuilder = buildAnnotatedString {
            // The id must equal the key in inlineContent for the box to be drawn; alternateText is
            // the plain text that stands in for it.
            appendInlineContent(id = "badge", alternateText = "[badge]")
            append(" $contentText")
        }

        Text(
            text = annotatedStringBuilder,
            color = primaryColor,
            fontSize = 13.sp,
            letterSpacing = 0.sp,
            lineHeight = 24.sp,
            inlineContent = inlineContent,
            fontFamily = FontFamily(
                Font(
                    R.font.ttnorms_regular
                )
            )
        )

    } else {
        Regular400Text(
            text = decodedHtml,
            modifier = Modifier,
            color = primaryColor,
            fontSize = 13.sp,
            letterSpacing = 0.sp,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}
