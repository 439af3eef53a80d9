/*
 * Provides two form controls with a shared look: a label row with an optional info icon, a 1 dp
 * bordered box that turns ErrorColor on error, and a red message below it. FormField wraps
 * BasicTextField, with its keyboard type taken from FormFieldInputType and an IME action that is
 * always Done. SelectionCard is a tappable box with a down arrow that takes no typing. Neither
 * holds state; values and taps go to the caller.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.ErrorColor
import com.telnedex.beymen.v2.presentation.ui.theme.HintTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.LabelTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/** What a form field takes, and so which keyboard it opens. */
enum class FormFieldInputType(val keyboardType: KeyboardType) {
    /**
     * Here an entry only picks the keyboard; for example, IBAN opens a text keyboard, TL a number
     * keyboard and TL_DOT a decimal one. Nothing in this file formats or validates by type.
     */
    TEXT(KeyboardType.Text), NUMBER(KeyboardType.Number), PHONE(KeyboardType.Phone), EMAIL(KeyboardType.Email),
    IBAN(KeyboardType.Text), TL(KeyboardType.Number), TL_DOT(KeyboardType.Decimal), CREDIT_CARD(KeyboardType.Number)
}

/** A labelled one-line text field with a placeholder, outlined in red with the message below when in error. */
@Composable
fun FormField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String = "",
    inputType: FormFieldInputType = FormFieldInputType.TEXT,
    errorMessage: String? = null,
    isError: Boolean = errorMessage != null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onDone: () -> Unit = {},
    onInfoClick: (() -> Unit)? = null
) {
    // fillMaxWidth is appended after the caller's modifier.
    Column(modifier.fillMaxWidth()) {
        FieldLabel(label, onInfoClick)
        // The value comes from the caller, and onValueChange receives the raw typed text.
        // visualTransformation changes only what is shown: with CitizenNumberVisualTransformation,
        // the value still holds the unmasked digits.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().border(1.dp, if (isError) ErrorColor else BorderColor).padding(12.dp),
            enabled = enabled,
            textStyle = TextStyle(color = PrimaryTextColor, fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = inputType.keyboardType, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
            visualTransformation = visualTransformation,
            decorationBox = { field ->
                Box {
                    // The placeholder sits under the field in the same Box and is drawn only while
                    // the value is empty, so it disappears on the first character.
                    if (value.isEmpty()) Regular400Text(placeholder, color = HintTextColor, fontSize = 14.sp)
                    field()
                }
            }
        )
        // isError defaults to whether errorMessage is non-null, so an empty message turns the
        // border red but shows no text.
        if (isError && !errorMessage.isNullOrEmpty()) {
            Regular400Text(errorMessage, Modifier.padding(top = 4.dp), ErrorColor, 12.sp)
        }
    }
}

/** A labelled box showing the chosen [value] (or [placeHolder]) with a down arrow; a tap opens the choice; an info icon by the label when [onInfoClick] is given. */
@Composable
fun SelectionCard(
    modifier: Modifier = Modifier,
    label: String? = null,
    value: String?,
    placeHolder: String = "",
    isError: Boolean = false,
    errorText: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onInfoClick: (() -> Unit)? = null
) {
    // Same layout as FormField, but a tap hands control to the caller instead of opening a
    // keyboard.
    Column(modifier.fillMaxWidth()) {
        FieldLabel(label, onInfoClick)
        // clickable comes before padding, so the whole box is tappable. When enabled is false,
        // taps are ignored but the box looks the same.
        Row(
            Modifier.fillMaxWidth().border(1.dp, if (isError) ErrorColor else BorderColor)
                .clickable(enabled = enabled, onClick = onClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or empty value shows placeHolder in HintTextColor instead.
            Regular400Text(
                if (value.isNullOrEmpty()) placeHolder else value, Modifier.weight(1f),
                if (value.isNullOrEmpty()) HintTextColor else PrimaryTextColor, 14.sp
            )
            Icon(Icons.Default.KeyboardArrowDown, null, tint = PrimaryTextColor)
        }
        // The message follows the same rule as in FormField: it needs isError and a non-empty
        // errorText.
        if (isError && !errorText.isNullOrEmpty()) {
            Regular400Text(errorText, Modifier.padding(top = 4.dp), ErrorColor, 12.sp)
        }
    }
}

/** A field's label, with an info icon after it that runs [onInfoClick] when one is given. */
@Composable
private fun FieldLabel(label: String?, onInfoClick: (() -> Unit)?) {
    // With neither a label nor an info click nothing is drawn, not even the 6 dp gap.
    if (label == null && onInfoClick == null) return
    Row(Modifier.padding(bottom = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        label?.let { Normal450Text(it, color = LabelTextColor, fontSize = 13.sp) }
        onInfoClick?.let {
            // padding comes before clickable, so the 4 dp gap is not part of the tap area, only
            // the icon itself.
            Icon(Icons.Default.Info, null, Modifier.padding(start = 4.dp).clickable(onClick = it), tint = LabelTextColor)
        }
    }
}
