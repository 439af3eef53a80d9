/*
 * Draws Compose checkbox rows: a bordered box that fills with a color and shows a white tick when
 * checked, followed by an optional label and, in the second row variant, a description beneath it.
 * Each row makes its whole area clickable with no ripple and reports the flipped value through
 * onCheckedChange. The inner CheckBox has its own clickable that sends the same flipped value. No
 * checked state is held here: the caller owns it and must pass the new value back before anything
 * redraws.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.DescriptionTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.LabelTextColor

@Composable
fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    fontSize :Int = 14,
    checkBoxSize :Int = 17,
    checkBoxShape : Shape = RectangleShape,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembering the interaction source keeps one instance across recompositions; with indication
    // = null, a tap on the row shows no ripple or highlight.
    val source = remember { MutableInteractionSource() }

    // A tap anywhere on the row sends the opposite of checked, e.g. checked = false calls
    // onCheckedChange(true); the box stays as drawn until the caller recomposes with the new
    // value.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { onCheckedChange(!checked) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The box keeps its own clickable, so a tap on the box toggles the same way as a tap on
        // the rest of the row.
        CheckBox(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            size = checkBoxSize,
            shape = checkBoxShape,
        )
        Spacer(modifier = Modifier.width(10.dp))

        // A null, empty or whitespace-only text shows no label.
        if(!text.isNullOrBlank()) {
            // The -1 dp offset only moves the drawn label and does not change its measured size in
            // the row.
            Normal450Text(
                text = text,
                modifier = Modifier.offset(x = (-1).dp),
                color = LabelTextColor,
                fontSize = fontSize.sp,
                letterSpacing = 0.1.em,
                lineHeight = 18.sp
            )
        }
        // If both text and annotatedText are given, both appear side by side after the box.
        if(!annotatedText.isNullOrBlank()){
            Text(
                text = annotatedText,
                modifier = Modifier.offset(x = (-1).dp),
                letterSpacing = 0.1.em,
                lineHeight = 18.sp,
            )
        }
    }
}

@Composable
fun LabeledCheckboxWithDescription(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String? = null,
    textDescription: String? = null,
    annotatedText: AnnotatedString? = null,
    fontSize :Int = 14,
    checkBoxSize :Int = 17,
    checkBoxShape : Shape = RectangleShape,
    onCheckedChange: (Boolean) -> Unit
) {
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { onCheckedChange(!checked) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        CheckBox(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            size = checkBoxSize,
            shape = checkBoxShape,
        )
        Spacer(modifier = Modifier.width(10.dp))

        // Stacking the label over the description keeps both to the right of the box.
        Column(
            horizontalAlignment = Alignment.Start
        ) {

            if (!text.isNullOrBlank()) {
                Normal450Text(
                    text = text,
                    modifier = Modifier.offset(x = (-1).dp),
                    color = LabelTextColor,
                    fontSize = fontSize.sp,
                    letterSpacing = 0.1.em,
                    lineHeight = 18.sp
                )
            }

            if (!textDescription.isNullOrBlank()) {
                // The description always uses 13 sp and ignores the fontSize parameter.
                Regular400Text(
                    text = textDescription,
                    color = DescriptionTextColor,
                    fontSize = 13.sp,
                )
            }
        }

        // annotatedText sits outside the column, so it appears to the right of the label and
        // description, not beneath them.
        if(!annotatedText.isNullOrBlank()){
            Text(
                text = annotatedText,
                modifier = Modifier.offset(x = (-1).dp),
                letterSpacing = 0.1.em,
                lineHeight = 18.sp,
            )
        }
    }
}

/**
 * A square (or [shape]) box of [size] dp: outlined in [color], filled with it and ticked when checked;
 * like Material's Checkbox, a null [onCheckedChange] leaves it not clickable.
 */
@Composable
fun CheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    size: Int = 20,
    shape: Shape = RectangleShape,
    color: Color = PrimaryTextColor
) {
    // Clip, background and border all take the same shape, so the fill, the 1 dp outline and any
    // tap feedback keep the box outline.
    Box(
        modifier
            .size(size.dp)
            .clip(shape)
            .background(if (checked) color else Color.White, shape)
            .border(1.dp, color, shape)
            .then(if (onCheckedChange != null) Modifier.clickable { onCheckedChange(!checked) } else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // Integer division sizes the tick, e.g. size 17 gives 17 * 3 / 4 = 12 dp and the default
        // 20 gives 15 dp; the null content description gives the icon no spoken label.
        if (checked) Icon(Icons.Default.Check, null, Modifier.size((size * 3 / 4).dp), tint = Color.White)
    }
}
