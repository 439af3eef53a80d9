/*
 * Keeps its own text in rememberSaveable state, so the text survives configuration changes and the
 * caller cannot set it, only watch it through onValueChange. Each edit is cut to the limit before
 * it is stored and reported. Because of that, the counter, onValueChange and the suffix click only
 * ever see at most maxCharacterLimitNum characters.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.AccentColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor

/**
 * A multi-line text field under [label], cut at [maxCharacterLimitNum] characters, with an
 * optional divider, a "typed/limit" counter and a [suffixText] action that hands the text to
 * [onSuffixClicked]. [accessibilityText] is read out for the field.
 */
@Composable
fun CustomInputField(
    label: String,
    hint: String = "",
    minLines: Int = 1,
    maxCharacterLimitNum: Int = Int.MAX_VALUE,
    showSeparator: Boolean = false,
    accessibilityText: String? = null,
    displayCurrentCharacterLimitNumber: Boolean = false,
    suffixText: String? = null,
    onValueChange: (String) -> Unit = {},
    onSuffixClicked: (String) -> Unit = {}
) {
    // The text starts empty every time the field first enters composition.
    var text by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Medium500Text(label, color = PrimaryTextColor, fontSize = 15.sp)
        if (showSeparator) Divider(Modifier.padding(vertical = 8.dp))
        // For example, with a limit of 5, pasting "abcdefg" stores "abcde", and onValueChange
        // receives "abcde", because text is read again after the assignment.
        TextField(
            value = text,
            onValueChange = {
                text = it.take(maxCharacterLimitNum)
                onValueChange(text)
            },
            // At most the height the label and the counter row leave: minLines can ask for more than the screen.
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .semantics { accessibilityText?.let { contentDescription = it } },
            placeholder = { Regular400Text(hint, color = SecondaryTextColor, fontSize = 14.sp) },
            minLines = minLines,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
        )
        // The Row always takes up its line, holding either the counter or a spacer, so the suffix
        // stays at the end of the line either way.
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (displayCurrentCharacterLimitNumber) {
                // With the default limit, turning the counter on shows values like
                // "12/2147483647".
                Regular400Text("${text.length}/$maxCharacterLimitNum", Modifier.weight(1f), SecondaryTextColor, 12.sp)
            } else {
                androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
            }
            suffixText?.let {
                // The suffix click passes the current stored text, which has already been cut to
                // the limit.
                Medium500Text(it, Modifier.clickable { onSuffixClicked(text) }, AccentColor, 14.sp)
            }
        }
    }
}
