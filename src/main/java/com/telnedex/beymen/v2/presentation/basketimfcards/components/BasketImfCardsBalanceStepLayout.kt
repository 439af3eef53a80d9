/*
 * Renders the balance step of the card flow as two sibling blocks: a padded column and a
 * full-width button box. The column holds the card-number heading, an info text, and a card with
 * the balance title, an optional formatted balance and an amount field. The field is bound to
 * viewModel.balanceAmount and viewModel.balanceError. An edit reaches the view model only when it
 * passes isValidAmount, and each accepted edit clears the error. The button only forwards onClick,
 * so checking the amount on press is left to whoever supplies it.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.cardColor
import com.telnedex.beymen.v2.presentation.ui.theme.mediumTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.groupByFourDigits
import com.telnedex.beymen.v2.presentation.utils.isValidAmount
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Only a null balance removes anything from the layout: it hides the amount line and its 16dp gap.
 * A null cardNumber leaves the title alone, and a null infoDescription still draws InfoDescription
 * with empty text.
 */
@Composable
fun BasketImfCardsBalanceStepLayout(
    viewModel: BasketImfCardsViewModel,
    onClick: () -> Unit,
    cardNumberTitle: String,
    cardNumber: String? = null,
    infoDescription: String? = null,
    balanceTitle: String,
    balance: Float? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, shape = RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both spans sit in one Text so the title and number flow on one line in different sizes
        // and fonts. No separator is added between them, so any gap must come from cardNumberTitle
        // itself.
        Text(buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                )
            ) {
                append(cardNumberTitle)
            }
            withStyle(
                SpanStyle(
                    color = mediumTextColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium))
                )
            ) {
                // A null number appends an empty string, so the second span is simply empty.
                append(cardNumber?.let { groupByFourDigits(it) } ?: "")
            }
        })

        InfoDescription(text = infoDescription.orEmpty())

        Card(
            modifier = Modifier.wrapContentHeight(),
            shape = RectangleShape,
            backgroundColor = cardColor
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Normal450Text(
                    text = balanceTitle, style = TextStyle(
                        color = textColor,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))
                // balance is a val parameter, so it is smart-cast to non-null inside this block
                // and is used directly instead of it.
                balance?.let {
                    Medium500Text(
                        text = balance.formatCurrency(), style = TextStyle(
                            color = textColor,
                            fontSize = 18.sp,
                            lineHeight = 20.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Rejected input is never written back, so the field keeps showing the last
                // accepted text. The error shown here is set elsewhere and only cleared on
                // accepted edits. onDone does nothing, so the keyboard action does not submit.
                FormField(
                    value = viewModel.balanceAmount.value,
                    onValueChange = { input ->
                        if (input.isValidAmount()) {
                            viewModel.balanceAmount.value = input
                            viewModel.balanceError.value = null
                        }
                    },
                    label = stringResource(R.string.text_use_amount),
                    inputType = FormFieldInputType.NUMBER,
                    errorMessage = viewModel.balanceError.value,
                    onDone = {}
                )
            }
        }
    }
    // This Box is emitted beside the Column, not inside it, so its placement depends on the
    // caller's layout. It repeats the Column's background and padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, shape = RectangleShape)
            .padding(16.dp)
    ) {
        // enabled is fixed to true, so the button can be pressed with an empty or errored amount,
        // and onClick is passed through unchanged.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(53.dp),
            text = stringResource(id = R.string.use_amount_button_text).toUpperCaseTurkish(),
            textStyle = TextStyle(
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.sp
            ),
            enabled = true,
            onClick = onClick
        )
    }
}
