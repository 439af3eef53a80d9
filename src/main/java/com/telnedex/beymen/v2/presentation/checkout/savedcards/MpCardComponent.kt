/*
 * Draws one saved card as a Compose row: a round checkbox, the card name, an optional brand image
 * next to the number, and a trash icon, with an optional strip of installment descriptions below
 * and a divider at the end. The composable keeps no state of its own. The caller owns the checked
 * value and reacts through onCheckedChange and onDeleteCardClick. The installment text is rebuilt
 * from installmentOptions on every recomposition.
 */
package com.telnedex.beymen.v2.presentation.checkout.savedcards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastJoinToString

import com.telnedex.beymen.R
import com.telnedex.beymen.model.CreditCardOption
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.installmentColor
import com.telnedex.beymen.v2.presentation.ui.theme.surfaceColor
import com.telnedex.beymen.v2.presentation.ui.theme.titleColor

@Composable
fun MpCardComponent(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    cardName: String?,
    cardNumber: String?,
    @DrawableRes cardImage: Int?,
    installmentOptions: List<CreditCardOption>?,
    onDeleteCardClick: () -> Unit
) {

    // Joins each option's installmentDescription with ", ", so options described as A and B give
    // "A, B". A null or empty list gives null.
    val installmentText =
        if (installmentOptions?.isNotEmpty() == true) {
            // Inside this branch the null check above has smart-cast installmentOptions to a
            // non-null list.
            installmentOptions.fastJoinToString(", ") { it.installmentDescription.toString() }
        } else {
            null
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                CheckBox(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    shape = CircleShape
                )
                // Tapping the name and number area always passes true, so it can select the card
                // but never clear it. If onCheckedChange is null, the tap does nothing.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 25.dp)
                        .clickable {
                            onCheckedChange?.invoke(true)
                        },
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // A null name or number still takes up its line, shown as empty text.
                    Medium500Text(
                        text = cardName ?: "",
                        color = titleColor,
                        fontSize = 14.sp,
                        lineHeight = 17.sp
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The brand image is drawn only when a drawable id is given. Without one,
                        // the number sits alone in this row.
                        cardImage?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = null
                            )
                        }
                        Regular400Text(
                            text = cardNumber ?: "",
                            color = titleColor,
                            fontSize = 12.sp,
                            lineHeight = 17.sp
                        )
                    }
                }
                // The weighted spacer takes the leftover width and pushes the trash icon to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                // Only the icon area is clickable, and it calls onDeleteCardClick directly.
                Image(
                    painter = painterResource(id = R.drawable.ic_trash_new),
                    contentDescription = null,
                    modifier = Modifier.clickable { onDeleteCardClick() }
                )
            }
            // The strip appears whenever the list is non-null, even if it is empty. In that case
            // installmentText is null, so the surface shows empty text.
            installmentOptions?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = surfaceColor
                ) {
                    Normal450Text(
                        text = installmentText ?: "",
                        modifier = Modifier
                            .padding(8.dp),
                        color = installmentColor,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    )
                }
            }
        }
        // The divider sits outside the padded inner column, so it spans the full width below each
        // card.
        Divider()
    }
}
