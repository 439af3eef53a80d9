/*
 * Draws a single-line search field, 40dp high, with a leading search icon, a hint that shows only
 * while the query is empty, and an optional underlined clear label. The composable keeps no text
 * state of its own. The caller owns query and gets every edit through onQueryChange, so the field
 * shows whatever value the caller passes back. Clearing uses that same callback with an empty
 * string, and only then calls onClearClick.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.CleanTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SearchBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.SearchBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.SearchContentColor

/**
 * borderWidth is a plain Float that becomes dp at the border. hintLineHeight is an Int in sp that
 * applies only to the hint, while textStyle governs the typed text.
 */
@Composable
fun SearchBar(
    query: String,
    hint: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSearchIconClick: (() -> Unit)? = null,
    isShowCleanButton: Boolean = true,
    shape: Shape = RoundedCornerShape(6.dp),
    padding: PaddingValues = PaddingValues(
        horizontal = 16.dp
    ),
    borderWidth: Float = 0.5f,
    textStyle: TextStyle = TextStyle(
        color = Color.Unspecified,
        fontSize = 12.sp,
        lineHeight = 24.sp,
        fontFamily = FontFamily(Font(R.font.ttnorms_medium))
    ),
    hintLineHeight: Int = 12,
    onClearClick: () -> Unit = {},
) {
    // Padding comes before border and background, so the default 16dp horizontal inset sits
    // outside the border. The fill uses RectangleShape rather than shape, so its corners stay
    // square.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding)
            .border(
                borderWidth.dp,
                SearchBorderColor,
                shape
            )
            .height(40.dp)
            .background(SearchBackgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is clickable even when onSearchIconClick is null, and its null
        // contentDescription gives it no spoken label.
        Icon(
            painter = painterResource(id = R.drawable.ic_search_new),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                .clickable {
                    // When no callback is passed, a tap here does nothing.
                    onSearchIconClick?.invoke()
                },
            tint = SearchContentColor
        )
        // weight(1f) gives the field all the row width left after the icon and any clear label.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            decorationBox = { field ->
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The check reads the caller's query, not the field's internal text, so the
                    // hint disappears as soon as the caller accepts the first character.
                    if (query.isEmpty()) {
                        Regular400Text(
                            hint,
                            color = SearchContentColor,
                            fontSize = 12.sp,
                            lineHeight = hintLineHeight.sp
                        )
                    }
                    // The field is drawn after the hint in the same Box, so the cursor and typed
                    // text layer above it.
                    field.invoke()
                }
            },
            singleLine = true,
            textStyle = textStyle,
            cursorBrush = SolidColor(SearchContentColor)
        )
        // With the default isShowCleanButton of true, a query of "a" shows the label, and an empty
        // query hides it.
        if (query.isNotEmpty() && isShowCleanButton) {
            Normal450Text(
                stringResource(id = R.string.title_clean_latest_search),
                Modifier
                    .padding(end = 16.dp)
                    .clickable {
                        // The caller is asked to empty the query before onClearClick runs.
                        onQueryChange("")
                        onClearClick()
                    },
                color = CleanTextColor,
                lineHeight = 20.sp,
                textDecoration = TextDecoration.Underline,
                fontSize = 11.sp
            )

        }
    }
}
