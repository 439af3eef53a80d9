/*
 * Lays out a centred information sheet as one column: title, description and a single full-width
 * button, all in PrimaryTextColor, with the button label turned to upper case. The caller keeps
 * any state and decides what onButtonClick does, such as closing the sheet.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/** An information sheet: [title], [description] and one button that runs [onButtonClick]. */
@Composable
fun InfoBottomSheet(
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    // The top inset is 28dp against 16dp on the other sides; spacedBy adds 12dp only between the
    // three children, not before the first or after the last.
    Column(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Medium500Text(title, color = PrimaryTextColor, fontSize = 15.sp, lineHeight = 20.sp, textAlign = TextAlign.Center)
        Regular400Text(description, color = PrimaryTextColor, fontSize = 14.sp, lineHeight = 20.sp, textAlign = TextAlign.Center)
        // The button's background is the same PrimaryTextColor as the texts above, so its label is
        // drawn white to stay readable; the fixed 48dp height and square corners give a full-width
        // bar.
        Button(
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryTextColor, contentColor = Color.White)
        ) {
            // uppercase() follows invariant locale rules, so "Continue" becomes "CONTINUE" on any
            // device language.
            Medium500Text(buttonText.uppercase(), color = Color.White, fontSize = 15.sp)
        }
    }
}
