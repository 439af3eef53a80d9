/*
 * Draws one quick-filter option as a rounded, clickable card whose border and check icon follow
 * the option's checked state. The card never changes that state itself. A tap hands the same
 * AttributeOptionList back through onClick, so the caller must update isChecked and recompose
 * before the look changes.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.Color_2A2A2A
import com.telnedex.beymen.v2.presentation.ui.theme.Color_EEEEEE

/**
 * The opt-in is needed for the Material Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuickFilterCard(
    modifier: Modifier = Modifier, attributeOption: AttributeOptionList, onClick: (AttributeOptionList) -> Unit
) {
    // isChecked is nullable, so comparing it with true treats both null and false as unchecked and
    // gives the light border; only true gives the dark one.
    val strokeColor = if (attributeOption.isChecked == true) Color_2A2A2A else Color_EEEEEE
    // The caller's modifier is extended rather than replaced, so its settings apply before the
    // full width and the 4dp side padding. Zero elevation leaves the 1dp border as the only
    // outline.
    Card(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(
                vertical = 0.dp, horizontal = 4.dp
            ),
        shape = RoundedCornerShape(18.dp),
        border = BorderStroke(1.dp, strokeColor),
        backgroundColor = CardBackgroundColor,
        elevation = 0.dp,
        onClick = {
            onClick(attributeOption)
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The check icon shows only when the option is checked and its label is not the
            // literal "Tümünü Gör"; a checked entry with that label gets just the dark border. The
            // icon's 16dp start padding keeps it off the card edge.
            if (attributeOption.isChecked == true && attributeOption.valueText != "Tümünü Gör") Image(
                painter = painterResource(id = R.drawable.selected),
                contentDescription = "Selected",
                modifier = Modifier.padding(start = 16.dp)
            )
            // A null valueText falls back to an empty label so the card still renders; the text
            // fills the remaining width and is centred within it.
            Medium500Text(
                text = attributeOption.valueText ?: "",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color_2A2A2A,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
