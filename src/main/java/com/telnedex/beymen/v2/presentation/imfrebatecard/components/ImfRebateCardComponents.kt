/*
 * Jetpack Compose pieces for a rebate card screen. RebateCard draws a black, rounded card and
 * stacks three rows inside it: the title and logo, the card number and CVV, and the owner name.
 * Its optional arguments pass straight down to those rows, which show masked or empty text when a
 * value is null. StepImage reads the current step from the screen's UI state and shows a progress
 * label above a step image. None of these composables keeps state; each draws only from its
 * parameters and resources.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardUiState
import com.telnedex.beymen.v2.presentation.imfrebatecard.RebateCardStep

/**
 * Takes no inputs. The title comes from a string resource, so this row looks the same on every
 * card.
 */
@Composable
fun CardNameAndLogo() {
    Row(modifier = Modifier
        .fillMaxWidth(1f)
        .height(70.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        Text(text = stringResource(id = R.string.rebate_cart_card_title),
            modifier = Modifier, color = Color.White, fontSize = 12.sp)
        Image(
            painter = painterResource(id = R.drawable.ic_beymen),
            contentDescription = "Beymen image",
            modifier = Modifier
                .size(80.dp),
        )
    }
}

@Composable
fun CardNumberAndCvv(cardNumber: String? = null, cvv: String? = null) {
    Row(modifier = Modifier
        .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween) {
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top) {
            Text(text = stringResource(id = R.string.rebate_cart_card_number_title),
                modifier = Modifier, color = Color.White, fontSize = 12.sp)
            Text(text = cardNumber ?: "**** **** **** ****",
                modifier = Modifier, color = Color.White, fontSize = 16.sp)
        }
        // The weighted spacer takes up the leftover row width, which pushes the CVV column to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f, true))

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End) {
            Text(text = stringResource(id = R.string.rebate_cart_card_cvv_title),
                modifier = Modifier, color = Color.White, fontSize = 12.sp, textAlign = TextAlign.End)
            Text(text = cvv ?: "***",
                modifier = Modifier.padding(end = 2.dp), color = Color.White, fontSize = 16.sp)
        }
    }
}

@Composable
fun CardOwnerTitleAndText(cardOwner: String?) {
    Row(modifier = Modifier
        .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
            Text(text = stringResource(id = R.string.rebate_cart_card_owner_title),
                modifier = Modifier, color = Color.White, fontSize = 12.sp)
            Text(text = cardOwner ?: "",
                modifier = Modifier, color = Color.White, fontSize = 16.sp)
        }
    }
}

@Composable
fun RebateCard(modifier: Modifier = Modifier, cardNumber: String?=null, cvv: String?=null, cardOwner: String?=null) {
    Card(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .height(225.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = Color.Black,
        elevation = 4.dp,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth(1f)
            .padding(20.dp),
            verticalArrangement = Arrangement.SpaceBetween) {
            CardNameAndLogo()
            CardNumberAndCvv(cardNumber, cvv)
            CardOwnerTitleAndText(cardOwner)
        }
    }
}

// Shows the step indicator only for the phone number and OTP steps.
@Composable
fun StepImage(uiState: ImfRebateCardUiState) {
    // Any step other than these two maps to null, and a null here stops the whole indicator from
    // being drawn through the let below.
    val imageRes = when (uiState.currentStep) {
        is RebateCardStep.PhoneNumberStep -> R.drawable.adim_01_black
        is RebateCardStep.OtpCodeStep -> R.drawable.adim_02_black
        else -> null
    }

    // The label matches the image for each step. For example, OtpCodeStep gives "2/3" with
    // adim_02_black.
    val stepText = when (uiState.currentStep) {
        is RebateCardStep.PhoneNumberStep -> "1/3"
        is RebateCardStep.OtpCodeStep -> "2/3"
        else -> null
    }

    // Only imageRes decides whether anything is drawn. The stepText fallback to an empty string
    // never hides the column.
    imageRes?.let { resId ->
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stepText ?: "",
                modifier = Modifier.align(Alignment.End),
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                textAlign = TextAlign.End
            )
            Image(
                painter = painterResource(id = resId),
                contentDescription = "Step image"
            )
        }
    }
}
