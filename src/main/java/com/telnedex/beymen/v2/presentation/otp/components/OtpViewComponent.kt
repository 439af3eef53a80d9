/*
 * Renders a one-time-code entry as a row of fixed boxes drawn over a single hidden text field,
 * with a heading above and an error line below when the code is marked faulty. The text itself is
 * owned by the caller: the component reads it through valueProvider and reports each accepted edit
 * through onTextChange, so the boxes change only once the caller updates the source that
 * valueProvider reads. Focus is tracked locally to decide where the cursor bar is drawn, and it is
 * also forwarded to the caller.
 */
package com.telnedex.beymen.v2.presentation.otp.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.errorColor
import com.telnedex.beymen.v2.presentation.ui.theme.inactiveColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryColor
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth

@Composable
fun OtpViewComponent(
    modifier: Modifier = Modifier,
    valueProvider: () -> String,
    isFaultyCode: Boolean = false,
    otpDigitsCount: Int = 5,
    autoFocusEnabled: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = { _ -> },
    onTextChange: (text: String, isComplete: Boolean) -> Unit
) {
    // The requester lets the autofocus effect below move focus into the field, which is attached
    // to it through the focusRequester modifier.
    val requester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }
    // Wrapping the provider in derivedStateOf means the decoration boxes recompose when the state
    // read by valueProvider changes.
    val value by remember { derivedStateOf { valueProvider() } }

    val configuration = LocalConfiguration.current
    // For six or more digits, each box width is the full screen width minus 32 and minus 18 per
    // digit (matching the row's 18.dp gaps), split evenly. For example, a width of 400 with 6
    // digits gives (400 − 32 − 108) / 6, about 43. Fewer digits use a fixed width of 45.
    val otpBoxWidth = if (otpDigitsCount >= 6) {
        ((configuration.fractionOfScreenWidth(1f) - 32 - (otpDigitsCount * 18)) / otpDigitsCount).toFloat()
    } else {
        45f
    }

    // Keyed on autoFocusEnabled, so focus is requested on first composition when it is true and
    // again whenever it changes to true. Switching it to false does not clear focus.
    LaunchedEffect(autoFocusEnabled) {
        if (autoFocusEnabled) {
            requester.requestFocus()
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Medium500Text(
            stringResource(R.string.text_enter_confirmation_code, otpDigitsCount),
            color = primaryColor,
            fontSize = 16.sp,
            lineHeight = 20.sp
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BasicTextField(
                value = value,
                onValueChange = {
                    if (it.length <= otpDigitsCount) onTextChange(it, it.length == otpDigitsCount)
                },
                modifier = Modifier
                    .onFocusChanged {
                        // The local flag drives the cursor bar. The callback lets the caller react
                        // to the same focus change.
                        isFocused = it.isFocused; onFocusChanged(it.isFocused)
                    }
                    .focusRequester(requester),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                decorationBox = { innerTextField ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(18.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // One box per digit. When value is shorter than the count, the trailing
                        // boxes show an empty string. For example, with "12" and 5 digits, boxes
                        // 0–1 hold characters and boxes 2–4 are blank.
                        repeat(otpDigitsCount) { index ->
                            val char =
                                if (index >= value.length) "" else value[index].toString()

                            Box(
                                contentAlignment = Alignment.Center
                            ) {
                                Medium500Text(
                                    char,
                                    modifier = Modifier
                                        .width(otpBoxWidth.dp)
                                        .height(40.dp)
                                        .border(
                                            1.dp,
                                            if (isFaultyCode) errorColor else if (index < value.length) primaryColor else inactiveColor,
                                            RectangleShape
                                        )
                                        .padding(2.dp)
                                        .wrapContentHeight(Alignment.CenterVertically),
                                    color = primaryColor,
                                    fontSize = 18.sp,
                                    lineHeight = 20.sp,
                                    textAlign = TextAlign.Center
                                )
                                // The bar appears only in the first empty box, and only while
                                // focused. Once every box is filled, no index equals value.length,
                                // so no bar is drawn.
                                if (index == value.length && isFocused) {
                                    // This state lives inside the conditional, so when the bar
                                    // moves to another box a fresh alpha starting at 1 is created
                                    // there.
                                    val animationAlpha = remember { mutableFloatStateOf(1f) }
                                    // The effect block receives the alpha state, which is the only
                                    // value here that changes the bar's opacity.
                                    LaunchedEffect(Unit, block = OtpViewComponentOtpViewComponentClosure3x1x3x1x1x1x1x1(animationAlpha))
                                    Box(
                                        modifier = Modifier
                                            .width(2.dp)
                                            .height(18.dp)
                                            .alpha(animationAlpha.floatValue)
                                            .background(
                                                primaryColor.copy(alpha = 0.4f),
                                                RectangleShape
                                            )
                                            .wrapContentHeight(Alignment.CenterVertically)
                                    )
                                }
                            }
                        }
                    }
                }
            )
            // The message sits 4.dp under the boxes and shows together with the error borders,
            // both driven by the same flag.
            if (isFaultyCode) {
                Regular400Text(
                    stringResource(R.string.text_confirmation_code_faulty),
                    color = errorColor,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

