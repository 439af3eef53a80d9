/*
 * Renders a centered empty-state block for a search with no matches: the query in curly quotes, a
 * fixed "not found" string resource, a message from the caller, and an underlined clear action
 * that hands control back through onClickClear.
 */
package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.DescriptionColor
import com.telnedex.beymen.v2.presentation.ui.theme.TitleColor

/**
 * Holds no state of its own, so what follows a tap on the clear text is decided entirely by the
 * caller's onClickClear.
 */
@Composable
fun NoProductFoundForSearchSection(
    modifier: Modifier = Modifier,
    queryText: String,
    emptyStateMessage: String,
    onClickClear: () -> Unit,
) {
    // The background is applied before the padding, so the 24dp top and 14dp bottom padding is
    // also painted with BackgroundColor.
    Column(
        modifier = modifier.background(BackgroundColor, RectangleShape)
            .padding(top = 24.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The query is wrapped in typographic quotes, so an empty queryText still shows the two
        // quote marks.
        Medium500Text(
            modifier = Modifier.fillMaxWidth(),
            text = "“$queryText”",
            color = TitleColor,
            fontSize = 15.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The 4dp gap keeps the query close to its "not found" line, while 16dp gaps set off the
        // caller message and the clear action.
        Normal450Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.no_product_found_for_search),
            color = DescriptionColor,
            fontSize = 15.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The caller's message is shown as given, in smaller 13sp text.
        Regular400Text(
            modifier = Modifier.fillMaxWidth(),
            text = emptyStateMessage,
            color = DescriptionColor,
            fontSize = 13.sp,
            lineHeight = 21.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The clickable modifier comes after fillMaxWidth, so a tap anywhere across the full row,
        // not only on the underlined words, calls onClickClear.
        Medium500Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onClickClear() }
                ),
            text = stringResource(R.string.favorites_search_result_clear),
            color = TitleColor,
            fontSize = 15.sp,
            lineHeight = 22.sp,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    }
}
