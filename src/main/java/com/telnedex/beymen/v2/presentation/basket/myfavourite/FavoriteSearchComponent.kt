/*
 * Draws a rounded, bordered search bar for the favourites screen: a search icon, then either a
 * static hint or an editable single-line field, and an optional underlined clear label at the end.
 * Text and its changes belong to the caller: `text` comes in and each edit goes back out through
 * `onValueChange`, so the field shows only what the caller passes back. A shared scroll state
 * keeps long input scrolled to its end, and the focus manager drops focus on search or while the
 * caller asks for clearing. Taps on the bar, the search key and the clear label are passed out
 * through `onClick`, `onSearch` and `onClear`.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.input.ImeAction

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.borderColor
import com.telnedex.beymen.v2.presentation.ui.theme.clearTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.grayColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * With the defaults (`readOnly` true) the bar is a tappable hint, and `onValueChange`, `onSearch`
 * and `text` have no effect. The caller must pass `readOnly = false` to get typing. `enabled` only
 * gates the whole-row click, because the text field below is always enabled.
 */
@Composable
fun FavoriteSearchComponent(
    modifier  : Modifier = Modifier,
    text         : String                                = "",
    onValueChange: (String) -> Unit                      = {},
    hint         : String                                = "",
    readOnly: Boolean = true,
    enabled        : Boolean                = true,
    isNeedToBeClear: Boolean = false,
    clearButtonEnabled: Boolean =false,
    onClick      : () -> Unit                             = {},
    onSearch: () -> Unit = {},
    onClear: () -> Unit = {},
) {

    // Used only by the editable field's horizontal scroll, so in read-only mode it drives nothing.
    val cs = rememberScrollState()
    // The same focus manager serves both the `isNeedToBeClear` check and the search key action.
    val fm = LocalFocusManager.current
    // Remembered so the text field keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Keep the end of the entered text visible while typing
    LaunchedEffect(text) {
        // Restarts on every change of `text`. For example, typing one more letter scrolls again to
        // the current maximum offset.
        cs.scrollTo(cs.maxValue)
    }

    // This runs in composition, so focus is cleared on every recomposition for as long as the
    // caller keeps the flag true, not only once.
    if (isNeedToBeClear)
        fm.clearFocus()

    // The row's own click runs `onClick` when `enabled`, which lets a read-only bar act as a
    // button, for example to open a search screen.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, shape = RoundedCornerShape(5.dp))
            .background(color = backgroundColor)
            .clickable(enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier.padding(
                start = 8.dp,
                end = 4.dp,
                bottom = 8.dp,
                top = 8.dp
            ),
            painter = painterResource(id = R.drawable.ic_search_new),
            contentDescription = null,
            tint = grayColor
        )
        // Read-only mode shows the hint at 13sp and never shows `text`.
        if (readOnly){
            Regular400Text(
                text = hint,
                modifier = Modifier.padding(vertical = 10.dp),
                color = grayColor,
                fontSize = 13.sp,
                lineHeight = 24.sp
            )
        } else{
            // `weight(1f)` lets the field take the space left between the icon and the optional
            // clear label. The horizontal scroll is applied after the weight, so long single-line
            // input scrolls inside that space.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                singleLine = true,
                modifier = Modifier
                    .onFocusChanged {  }
                    .weight(1f, fill = true)
                    .horizontalScroll(cs)
                    .padding(
                        horizontal = 4.dp,
                        vertical = 10.dp,
                    )
                ,
                enabled = true,
                readOnly = false,
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                    lineHeight = 24.sp
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    fm.clearFocus()
                    onSearch.invoke()
                }),
                interactionSource = interactionSource,
                cursorBrush = SolidColor(grayColor),
                decorationBox = { innerTextField ->
                    if (text.isBlank()) {
                        // Shown only while `text` is blank, so input of only spaces such as "  "
                        // still shows the hint.
                        Regular400Text(
                            text = hint,
                            color = grayColor,
                            fontSize = 12.sp,
                            lineHeight = 24.sp
                        )
                    }
                    innerTextField()
                }
            )
        }
        // The clear label is independent of `readOnly`, so it can appear next to a static hint
        // too.
        if (clearButtonEnabled) {
            // A fresh interaction source with `indication = null` makes the label clickable
            // without any press feedback.
            Normal450Text(
                text = stringResource(id = R.string.txt_clear),
                modifier = Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Only reports the tap. Emptying `text` or clearing focus is left to the
                        // caller.
                        onClear.invoke()
                    }, color = clearTextColor, fontSize = 11.sp,
                textDecoration = TextDecoration.Underline, textAlign = TextAlign.End
            )
        }
    }

}
