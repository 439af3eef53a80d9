/*
 * Shows a heading and a list of card installment choices, each row with a styled label and the
 * payable total. The selection is held in remembered local state as index minus one, so the first
 * option starts checked. Tapping a row moves the check and passes that row's installment count to
 * the caller's callback. If the list is null or empty, one fixed, always-checked row is shown
 * instead, and a page view is sent to analytics when that branch appears.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CreditCardOption
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.LabeledCheckbox
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.utils.formatCurrency

@Composable
fun InstallmentOptionsComponent(
    installmentOptions: List<CreditCardOption>?, totalAmountToBePaid: Double?,
    selectedInstallmentOption: (installmentCount: Int) -> Unit
) {
    // The value -1 equals index 0 minus one, so the first option is checked before any tap. The
    // value survives recomposition but resets if the component leaves composition.
    var selectedItemPosition by remember { mutableIntStateOf(-1) }
    Row {
        Medium500Text(
            text = stringResource(R.string.text_installment_options),
            fontSize = 15.sp,
            lineHeight = 18.sp,
        )
    }
    Column {
        if (!installmentOptions.isNullOrEmpty()) {
            installmentOptions.forEachIndexed { index, it ->
                Spacer(modifier = Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    // The first option shows only its display text; later ones add "count x
                    // amount", e.g. count 3 and amount 100.0 give "3 x " plus the formatted 100.0.
                    val text = buildInstallmentLabel(
                        mainText = it.displayText.orEmpty(), subText = (if (index == 0) null else
                            "${it.installmentCount} x ${it.installmentAmount?.formatCurrency()}") ?: ""
                    )
                    // Positions are offset by one so the first option matches the initial selection (-1)
                    LabeledCheckbox(modifier = Modifier.weight(.7f), annotatedText = text, checked = selectedItemPosition == (index - 1), checkBoxShape = CircleShape) {
                        // Storing the offset index makes this the only checked row on the next
                        // recomposition.
                        selectedItemPosition = index - 1
                        // When installmentCount is null the check still moves, but the caller is
                        // not told.
                        installmentOptions[index].installmentCount?.let { it1 -> selectedInstallmentOption(it1.toInt()) }
                    }
                    Spacer(Modifier.width(12.dp))
                    // Every row shows the same full total rather than the per-installment amount,
                    // and nothing is drawn when the total is null.
                    totalAmountToBePaid?.let {
                        Medium500Text(
                            text = totalAmountToBePaid.formatCurrency(), fontSize = 13.sp,
                            color = PrimaryTextColor
                        )
                    }
                }
            }
        } else {
            // Keyed on Unit, so the page view is sent once when this branch enters composition,
            // not on each recomposition.
            LaunchedEffect(key1= Unit ) {
                BeymenApplication.analyticsV2.trackPageView(
                    FireBasePageViewModel(
                        screenName = "/deliveryrefund",
                        userModel = BeymenApplication.clientPreferences.getUser(),
                        userProperty = BeymenApplication.clientPreferences.getUserProperty(),
                    )
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                // The empty handler leaves this row checked whatever the user taps, and nothing
                // reaches the caller.
                CheckBox(checked = true, onCheckedChange = { }, shape = CircleShape)
                Spacer(Modifier.width(8.dp))
                val text = buildInstallmentLabel(
                    mainText = "Tek Çekim",
                    subText = " "
                )
                Text(text = text, modifier = Modifier.weight(.7f))
                Spacer(Modifier.width(12.dp))
                totalAmountToBePaid?.let {
                    Medium500Text(
                        text = totalAmountToBePaid.formatCurrency(), fontSize = 13.sp,
                        color = PrimaryTextColor
                    )
                }
            }
        }
    }
}

/**
 * Both branches build their row text here so that the main part and the subtext are always styled
 * the same way.
 */
private fun buildInstallmentLabel(
    mainText: String,
    subText: String
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(style = SpanStyle(
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                    fontSize = 13.sp,
                    color = PrimaryTextColor
                )) {
            append(mainText)
        }
        withStyle(style = SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_normal)),fontSize = 12.sp,color = SecondaryTextColor)) {
            // Three spaces separate the parts and one trails the subtext; an empty subtext still
            // appends four spaces.
            append("   $subText ")
        }
    }
}
