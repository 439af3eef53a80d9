/*
 * Shows a fixed list of base URLs as radio rows, with a text field below for typing a custom one,
 * and hands the chosen string to the caller. Tapping a row or its radio button first marks that
 * address as selected, then passes it to onClick. Pressing Done on the keyboard passes the field's
 * current text instead. The radio choice and the typed text are kept in separate state, so one
 * never changes the other.
 */
package com.telnedex.beymen.v2.presentation.splash.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorDefault
import com.telnedex.beymen.v2.presentation.ui.theme.ColorHint

/**
 * onClick may run many times, once for each tap or Done press, and receives the raw string with no
 * checks or trimming.
 */
@Composable
fun ApiAddressesComponent(
    onClick: (String) -> Unit
) {

    // Predefined base URLs to pick from; a custom one can be typed in the field below
    val apiAddresses = listOf(
        "https://test.store.example/mobile2/",
        "https://uat.store.example/mobile2/",
        "https://staging.store.example/mobile2/"
    )

    // Destructuring gives the current value and its setter; null means no row starts out selected.
    // remember keeps the value across recompositions but not across configuration changes.
    val (selectedItem, onOptionSelected) = remember { mutableStateOf<String?>(null) }
    // TextFieldValue holds the cursor and selection as well as the text, so the field keeps its
    // cursor position when it recomposes.
    val (text, setText) = remember { mutableStateOf(TextFieldValue("")) }

    Column {
        // Rows are matched to the selection by string equality, so at most one radio button shows
        // as selected.
        apiAddresses.forEach {
            // Making the whole row selectable lets a tap on the label work like a tap on the radio
            // button. It also marks the row as selected for accessibility services.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = it == selectedItem,
                        onClick = {
                            onOptionSelected(it)
                            onClick(it)
                        }
                    )
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This repeats the row's handler in the same order, so local state is always
                // updated before the callback runs, whichever target was tapped.
                RadioButton(
                    selected = it == selectedItem,
                    onClick = {
                        onOptionSelected(it)
                        onClick(it)
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color.Black,
                    )
                )
                // The address itself is the label, so the caller receives exactly the text shown.
                Medium500Text(
                    text = it,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
        // A new onDone lambda is built on each recomposition, so it reads the latest text. Typing
        // here leaves any radio selection marked, even though the typed URL is what gets sent.
        TextField(
            value = text,
            onValueChange = setText,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { onClick(text.text) }
            ),
            placeholder = {
                Regular400Text(
                    text = stringResource(
                        id = R.string.enter_url
                    ),
                    color = ColorHint,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .border(1.dp, ColorDefault, shape = RectangleShape),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = ColorDefault,
                focusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            textStyle = TextStyle(
                color = ColorDefault,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                textAlign = TextAlign.Start
            ),
            singleLine = true
        )
    }
}
