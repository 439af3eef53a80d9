package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.ui.theme.Cl_00707D
import com.telnedex.beymen.v2.presentation.ui.theme.Cl_9DCED1

import com.telnedex.beymen.R

/**
 * Custom switch button with customizable appearance.
 *
 * This function provides a flexible and reusable switch button that supports customization
 * through various parameters such as colors, dimensions, and modifiers. It features smooth
 * animations for color transitions and thumb position.
 *
 * @param checked Current state of the switch. `true` for ON, `false` for OFF.
 * @param onCheckedChange Callback invoked when the switch state changes. Provides the new state.
 * @param modifier A [Modifier] for applying external customizations.
 * @param switchWidth The width of the switch, in dp.
 * @param switchHeight The height of the switch, in dp.
 * @param thumbSize The diameter of the thumb (primary element of the switch), in dp.
 * @param roundedCornerRadius The corner radius of the switch track, in dp.
 * @param checkedColor The color for the switch background when checked (ON state).
 * @param uncheckedColor The color for the switch background when unchecked (OFF state).
 * @param thumbColor The color of the thumb.
 *
 * @usage Use this composable as a customizable switch button with smooth state transitions.
 */
@Composable
fun beymenSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    switchWidth: Float = 56f,
    switchHeight: Float = 28f,
    thumbSize: Float = 22f,
    roundedCornerRadius: Float = 12f,
    checkedColor: Color = Cl_00707D, // Color for the checked switch track
    uncheckedColor: Color = Cl_9DCED1, // Color for the unchecked switch track
    thumbColor: Color = Color.White // Color for the switch thumb
) {
    // Animate the switch track color between checked and unchecked states
    val animatedColor by animateColorAsState(
        targetValue = if (checked) checkedColor else uncheckedColor,
        label = "switchTrackColor"
    )
    // Animate the thumb's horizontal position
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) (switchWidth - thumbSize - 4).dp else 4.dp, // Offset based on switchWidth and thumbSize
        label = "thumbOffset"
    )

    // The track fixes the box size and the thumb is centred vertically by CenterStart, so with the
    // defaults it sits 3dp from top and bottom (28 - 22 = 6), and the 4dp offsets keep it 4dp from
    // either end. The clickable passes null indication with its own remembered interaction source,
    // so a tap shows no ripple; the click always reports the negation of the current checked
    // value, leaving the caller to store it and pass it back.
    Box(
        modifier = modifier
            .width(switchWidth.dp)
            .height(switchHeight.dp)
            .background(
                color = animatedColor,
                shape = RoundedCornerShape(roundedCornerRadius.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onCheckedChange(!checked) }, // Toggle the state on click
        contentAlignment = Alignment.CenterStart
    ) {
        // Thumb representing the switch knob
        Box(
            modifier = Modifier
                .offset(x = thumbOffset) // Position the thumb
                .size(thumbSize.dp)
                .background(color = thumbColor, shape = CircleShape), // Circular thumb
            contentAlignment = Alignment.Center
        ) {
            // Check icon displayed only when switch is ON
            if (checked) {
                // The icon is added only while checked, so it appears at once while the thumb is
                // still sliding to its right-hand offset. It is a fixed 10dp regardless of
                // thumbSize, which means a thumb smaller than 10dp would clip it.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_fast_check),
                    contentDescription = "Checked",
                    modifier = Modifier.size(10.dp),
                    tint = Color.Black
                )
            }
        }
    }
}
