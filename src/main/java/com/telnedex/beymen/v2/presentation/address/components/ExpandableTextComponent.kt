/*
 * A multi-line, bordered text input for address forms. The caller owns the text: it passes the
 * string in through value and gets each accepted edit back through onValueChange, and any edit
 * that would go over maxChars is dropped before it reaches the caller. An optional label row sits
 * above the field and can hold a tappable location link. A footer below shows an optional error
 * message and how many characters are left. Focus is tracked locally and, together with isError,
 * decides the border colour.
 */
package com.telnedex.beymen.v2.presentation.address.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.AddressTextGrey
import com.telnedex.beymen.v2.presentation.ui.theme.CheckoutInputBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack
import com.telnedex.beymen.v2.presentation.ui.theme.ErrorColor
import com.telnedex.beymen.v2.presentation.ui.theme.Grey
import com.telnedex.beymen.v2.presentation.ui.theme.SearchIconColor

/**
 * maxHeight is taken as dp. If the caller passes a value already longer than maxChars, the footer
 * counter goes negative, and every edit that stays over the limit is ignored.
 */
@Composable
fun ExpandableTextComponent(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    errorText: String? = null,
    maxChars: Int,
    maxHeight: Float = 1000f,
    labelText: String? = null,
    placeHolder: String,
    isLocationField :Boolean = false,
    onClickSelectLocation:() -> Unit = {}
) {
    // remember keeps the flag across recompositions. onFocusChanged on the TextField writes it,
    // and the Box border reads it, so the border recolours when focus moves.
    val isFocus = remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // SpaceBetween places the label at the start and the location link at the end. If
        // labelText is null, the link is the only child, so it sits at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            if (labelText != null)
                Normal450Text(
                    text = labelText,
                    color = ColorBlack,
                    fontSize = 15.sp,
                    lineHeight = 18.sp
                )
            // The link only invokes onClickSelectLocation, and its default does nothing, so
            // callers must supply a handler for the link to have an effect.
            if (isLocationField){
                Row(
                    modifier = Modifier
                        .clickable { onClickSelectLocation() },
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Normal450Text(
                        text = stringResource(id = R.string.select_location),
                        color = AddressTextGrey,
                        fontSize = 13.sp,
                        lineHeight = 15.sp,
                        textDecoration = TextDecoration.Underline
                    )
                    // With a null contentDescription, accessibility services skip the icon and
                    // read only the underlined text beside it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_address_location),
                        contentDescription = null,
                        tint = SearchIconColor
                    )
                }
            }
        }
        Spacer(modifier = Modifier.size(8.dp))
        // The border colour follows three cases in order. Focused without an error gives black,
        // any error gives ErrorColor whether or not the field has focus, and everything else gives
        // CheckoutInputBorderColor.
        Box(
            modifier = Modifier
                .heightIn(max = maxHeight.dp)
                .border(
                    1.dp,
                    if (isFocus.value && isError.not()) ColorBlack else if (isError) ErrorColor else CheckoutInputBorderColor,
                    shape = RectangleShape
                )
                .fillMaxWidth()
        ) {
            // The length check runs against the whole new string, and an edit that fails it is
            // rejected, not cut short. For example, with maxChars 200 and 199 characters present,
            // pasting 5 characters makes 204, so the field keeps its old 199 characters.
            TextField(
                value = value,
                onValueChange = {
                    if (it.length <= maxChars)
                        onValueChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { isFocus.value = it.isFocused },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = ColorBlack,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                textStyle = TextStyle(
                    color = ColorBlack,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                    textAlign = TextAlign.Start
                ),
                visualTransformation = visualTransformation,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                minLines = 4,
                placeholder = {
                    if (value.isEmpty()) {
                        // The placeholder appears only while value is empty and disappears as soon
                        // as the caller feeds back a non-empty string.
                        Regular400Text(
                            text = placeHolder,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            color = Grey
                        )
                    }
                }
            )

        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween

        ) {
            // When isError is true but errorText is null, this branch adds no child. The counter
            // is then the only item in the row, so it moves to the start.
            if (isError) {
                if (errorText != null) {
                    Regular400Text(
                        errorText,
                        modifier = Modifier
                            .weight(1f),
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                        color = ErrorColor
                    )
                }
            } else {
                // The empty Spacer fills the start slot, so SpaceBetween keeps the counter at the
                // end when there is no error.
                Spacer(modifier = Modifier)
            }
            // The counter is maxChars minus the current length. For example, maxChars 250 with 40
            // characters shows "Kalan: 210".
            Regular400Text(
                text = "Kalan: ${maxChars - value.length}",
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = AddressTextGrey
            )
        }
    }
}
