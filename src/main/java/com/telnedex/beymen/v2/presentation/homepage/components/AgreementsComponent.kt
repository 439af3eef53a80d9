/*
 * Renders an agreement consent panel from an AgreementsResponse and turns agreement titles inside
 * server-supplied text into tappable underlined links. The composable keeps no state of its own
 * beyond remembered derived values: it reads the response, the caller-owned checkbox state and the
 * error flag, and reports every user action through callbacks. buildAgreementText builds the
 * annotated strings, and each link carries its agreement's trimmed friendlyUri under the
 * "agreement" tag. The click handlers read that uri back, look up a title from the same list and
 * pass both to onLinkClick. The checkbox row and the reminder button appear only when some
 * agreement requires approval.
 */
package com.telnedex.beymen.v2.presentation.homepage.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.homepage.AgreementItem
import com.telnedex.beymen.v2.data.model.response.homepage.AgreementsResponse
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.components.UnderlineButton
import com.telnedex.beymen.v2.presentation.ui.theme.ErrorColor
import com.telnedex.beymen.v2.presentation.ui.theme.IconTintColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimaryColor
import java.util.Locale

/**
 * Emits the first Column, the optional checkbox Row and the button Column as siblings directly
 * into the caller's layout, so the parent decides how they stack; approveChecked and showError
 * come from the caller and change only through its own handling of the callbacks.
 */
@Composable
fun AgreementsComponent(
    response: AgreementsResponse,
    approveChecked: Boolean,
    showError: Boolean,
    onToggleApprove: (Boolean) -> Unit,
    onLinkClick: (uri: String, title: String) -> Unit,
    onApproveClick: () -> Unit,
    onRemindLaterClick: () -> Unit,
) {
    // Recomputed only when a different response instance arrives; it drives both the checkbox row
    // and the reminder button.
    val hasRequiredAgreement = remember(response) {
        response.agreements.any { it.isApprovalRequired }
    }

    // Returns the trimmed title of the first agreement whose trimmed friendlyUri equals the tapped
    // uri, or null when none matches; with duplicate uris the earliest agreement wins.
    val titleForUri = remember(response.agreements) {
        { uri: String -> response.agreements.firstOrNull { it.friendlyUri.trim() == uri.trim() }?.title?.trim() }
    }

    Column(
        Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .background(Color.White, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_treasure_gift_card),
            modifier = Modifier
                .padding(top = 17.dp)
                .size(40.dp),
            colorFilter = ColorFilter.tint(IconTintColor),
            contentDescription = null
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = response.staticTitle,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 16.sp,
            color = TextPrimaryColor,
            letterSpacing = 0.3.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        // Remembered on the text and the list so the matching scan in buildAgreementText is not
        // repeated on every recomposition.
        val annotatedAgreement = remember(response.agreementText, response.agreements) {
            buildAgreementText(response.agreementText, response.agreements)
        }

        ClickableText(
            text = annotatedAgreement,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                letterSpacing = 0.27.sp,
                textAlign = TextAlign.Center,
                color = TextPrimaryColor
            )
        ) { offset ->
            annotatedAgreement
                .getStringAnnotations(tag = "agreement", start = offset, end = offset)
                .firstOrNull()?.let {
                    // offset is the tapped character index, and querying offset..offset returns
                    // only annotations covering that character, so taps on plain text find nothing
                    // and do nothing.
                    val uri = it.item
                    // Falls back to a fixed title when the uri matches no agreement.
                    val title = titleForUri(uri) ?: "Aydınlatma Metni"
                    onLinkClick(uri, title)
                }
        }
    }

    if (hasRequiredAgreement) {
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.padding(horizontal = 17.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reports the new checked value upward; the box shows the change only after the caller
            // passes it back as approveChecked.
            CheckBox(
                checked = approveChecked,
                onCheckedChange = onToggleApprove
            )
            val annotatedCheckApprove = remember(response.approvalTextForRequiredAgreement, response.agreements) {
                buildAgreementText(response.approvalTextForRequiredAgreement, response.agreements)
            }
            // While showError is true the approval text is drawn in ErrorColor, which is how a
            // missing required approval is shown.
            ClickableText(
                text = annotatedCheckApprove,
                modifier = Modifier.padding(start = 8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                    letterSpacing = 0.27.sp,
                    textAlign = TextAlign.Start,
                    color = if(showError) ErrorColor else TextPrimaryColor
                )
            ) { offset ->
                annotatedCheckApprove
                    .getStringAnnotations(tag = "agreement", start = offset, end = offset)
                    .firstOrNull()?.let {
                        // Same lookup as the enclosing let, so uri resolution behaves as in the
                        // first ClickableText.
                        val annotation = annotatedCheckApprove
                            .getStringAnnotations(tag = "agreement", start = offset, end = offset)
                            .firstOrNull()
                        if (annotation != null) {
                            val uri = annotation.item
                            val title = titleForUri(uri) ?: "Aydınlatma Metni"
                            onLinkClick(uri, title)
                        }
                    }
            }
        }
    }

    Spacer(Modifier.height(16.dp))

    Column(
        modifier = Modifier.padding(horizontal = 17.dp)
    ) {
        // Always enabled whatever the checkbox state, so the caller decides in onApproveClick
        // whether approval may proceed without approveChecked.
        BeymenButton(
            modifier = Modifier.fillMaxWidth().height(49.dp),
            text = response.staticButtonText,
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.4.sp
            ),
            enabled = true,
            onClick = onApproveClick,
        )

        if (hasRequiredAgreement) {
            Spacer(Modifier.height(18.dp))
            UnderlineButton(
                modifier = Modifier.padding(bottom = 12.dp),
                text = response.staticReminderButtonText,
                onClick = onRemindLaterClick,
            )
        }
    }
}

/**
 * One matched title occurrence: start is inclusive, end is exclusive, both index the original
 * text, and uri is the link to attach.
 */
private data class Hit(
    val start: Int,
    val end: Int,
    val uri: String
)

// Underlines every agreement title found in the text (longest titles first, no overlaps)
// and tags it with the agreement's uri; a blank text lists all titles instead.
fun buildAgreementText(
    text: String?,
    agreements: List<AgreementItem>
): AnnotatedString {
    /**
     * Null and blank text both take the fallback path below.
     */
    val value = text.orEmpty()
    if (value.isBlank()) {
        // For example, agreements titled A and B give "A , B", with each title underlined and
        // tagged with its own uri; an empty list gives an empty string.
        return buildAnnotatedString {
            agreements.forEachIndexed { index, item ->
                if (index > 0) append(" , ")
                pushStringAnnotation(tag = "agreement", annotation = item.friendlyUri.trim())
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(item.title.trim())
                }
                pop()
            }
        }
    }

    /**
     * Matching ignores case under Turkish casing rules, and positions found in lower are used
     * directly as indexes into value.
     */
    val lower = value.lowercase(Locale("tr", "TR"))
    /**
     * The longest titles claim their characters first, so a title contained in a longer one cannot
     * split that longer match.
     */
    val sortedAgreements = agreements.sortedByDescending { it.title.trim().length }
    /**
     * occupied[i] becomes true once character i belongs to an accepted hit, which keeps all hits
     * disjoint.
     */
    val occupied = BooleanArray(value.length)
    val hits = mutableListOf<Hit>()

    /**
     * Checks the half-open range from start to end; indexes outside the array are ignored instead
     * of failing.
     */
    fun isOccupied(start: Int, end: Int): Boolean {
        var i = start
        while (i < end) {
            if (i in occupied.indices && occupied[i]) return true
            i++
        }
        return false
    }

    fun markRange(start: Int, end: Int) {
        var i = start
        while (i < end) {
            if (i in occupied.indices) occupied[i] = true
            i++
        }
    }

    /**
     * For example, with text "Read KVKK Metni and KVKK" and titles "KVKK Metni" (uri a) and "KVKK"
     * (uri b), the longer title matches 5 to 15 and marks it. "KVKK" first matches at 5, overlaps
     * and is skipped, then matches 20 to 24 and becomes a hit for b.
     */
    sortedAgreements.forEach { item ->
        val title = item.title.trim()
        // Blank titles are skipped, since an empty needle would match at every position.
        if (title.isEmpty()) return@forEach

        val needle = title.lowercase(Locale("tr", "TR"))
        var searchFrom = 0

        while (true) {
            val start = lower.indexOf(needle, startIndex = searchFrom)
            if (start < 0) break
            val end = start + needle.length

            if (!isOccupied(start, end)) {
                hits.add(Hit(start = start, end = end, uri = item.friendlyUri.trim()))
                markRange(start, end)
            }

            // The search resumes after the whole match, so overlapping occurrences of the same
            // title are never both counted.
            searchFrom = end
        }
    }

    /**
     * When no title is found, the text is returned unstyled with no annotations, so taps on it do
     * nothing.
     */
    if (hits.isEmpty()) return AnnotatedString(value)

    /**
     * Hits are collected title by title, not in text order; sorting by start lets the builder walk
     * the text once from left to right.
     */
    hits.sortBy { it.start }

    return buildAnnotatedString {
        var cursor = 0
        hits.forEach { hit ->
            val start = hit.start
            val end = hit.end

            // Copies the plain gap before each hit; because hits are disjoint and sorted, cursor
            // never passes a hit's start.
            if (cursor < start) append(value.substring(cursor, start))

            pushStringAnnotation(tag = "agreement", annotation = hit.uri)
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(value.substring(start, end))
            }
            pop()

            cursor = end
        }
        // Appends whatever follows the last hit; in the example nothing remains, since the last
        // hit ends at 24.
        if (cursor < value.length) append(value.substring(cursor))
    }
}
