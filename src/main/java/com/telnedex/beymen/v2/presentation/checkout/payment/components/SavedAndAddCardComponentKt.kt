/*
 * Draws the header bar of a saved-cards list: a title on the left and an underlined orange
 * add-new-card link on the right, on a white, full-width, padded background. Only the link is
 * clickable; it forwards taps to onAddCardClick, and the component holds no state.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundWhite
import com.telnedex.beymen.v2.presentation.ui.theme.Orange

@Composable
fun SavedAndAddCardComponent(
    onAddCardClick: () -> Unit
) { 
    // The outer Column has no modifier and only wraps the padded white column.
    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(BackgroundWhite, RectangleShape)
                .padding(16.dp)
        ){
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                // This inner Row repeats the outer Row's full width and vertical centring, so the
                // layout is the same as with one Row.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(1f)
                ) {
                    // Saved cards title
                    Text(
                        text = stringResource(R.string.text_saved_card),
                        fontSize = 15.sp,
                        lineHeight = 20.sp
                    )
                    // Add new card
                    Spacer(modifier = Modifier.weight(1f, true))
                    // The Spacer before this link is weighted 1f with fill = true and takes all
                    // leftover width, so the link is pushed to the right edge.
                    Text(
                        text = stringResource(R.string.text_add_new_card),
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline,
                        color = Orange,
                        lineHeight = 20.sp,
                        modifier = Modifier.clickable {
                            onAddCardClick()
                        }
                    )
                    // Because it sits inside the Row, this Spacer's 16dp height only sets a
                    // minimum row height; it adds no gap below the texts.
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                }
            }
        }
    }
}
