/*
 * Shows the empty result of a location search. It repeats the user's query in quotes, then a
 * not-found message and a help hint from string resources, and ends with an underlined link that
 * calls onClearSearch. It keeps no state, so the caller decides when the search came up empty and
 * what clearing does.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.Black41
import com.telnedex.beymen.v2.presentation.ui.theme.DarkGrayishRed

@Composable
fun AvailableReturnHomeLocationSearchNotFound(query: String, onClearSearch: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 8.dp, horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The query is wrapped in literal double quotes, so the query abc shows as "abc", and an
        // empty query shows as two quote marks with nothing between them.
        Medium500Text(
            text = "\"$query\"",
            fontSize = 15.sp,
            color = DarkGrayishRed,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.size(4.dp))
        Normal450Text(
            text = stringResource(id = R.string.service_region_not_found_message),
            color = Black41,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
        Regular400Text(
            text = stringResource(id = R.string.service_region_search_help_message),
            modifier = Modifier.padding(vertical = 16.dp),
            color = Black41,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp
        )
        // Only this label is clickable, not the whole column, so the tap target is just the bounds
        // of the text.
        Medium500Text(
            text = stringResource(id = R.string.clear_search_result),
            modifier = Modifier
                .clickable(onClick = onClearSearch),
            color = DarkGrayishRed,
            fontSize = 15.sp,
            textDecoration = TextDecoration.Underline,
            lineHeight = 22.sp
        )
        // This trailing spacer adds 16dp below the link, on top of the column's own 8dp bottom
        // padding, for 24dp in all.
        Spacer(modifier = Modifier.size(16.dp))
    }
}
