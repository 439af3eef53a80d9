/*
 * Draws a saved-card payment section from a nullable card, an installment model and callbacks,
 * without holding any state of its own. It first turns the masked card number into a brand label
 * by testing regex prefixes in a fixed order, then maps that label to a drawable. Below the
 * add-card header it draws a bordered card with the card name, brand icon and masked number. It
 * adds a change-card link when more than one card exists, the installment options of the model's
 * first entry, and an information notice when installments are explicitly unavailable.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pelriren.masterpass.data.MasterPassCard
import com.telnedex.beymen.R
import com.telnedex.beymen.model.MasterPassCardsInstallmentModel
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.ContentBackground
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBackground
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoTitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.LinkTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackground

/**
 * Every data parameter is nullable. A null card still renders the layout, with empty name and
 * number texts and the fallback register-card icon. The three lambdas are only forwarded to child
 * click or selection handlers and are never called here.
 */
@Composable
fun MasterPassOnlySavedCardComponent(
    card: MasterPassCard?,
    cardSize: Int? = null,
    model: MasterPassCardsInstallmentModel?,
    isInstallmentAvailable: Boolean?,
    onAddCardClick: () -> Unit,
    changeCardClick: () -> Unit,
    selectedInstallmentOption: (Int) -> Unit
) {
    // Detect the card brand from the number prefix
    val cardType = card?.maskedCardNumber?.let { cardNumber ->
        val amexPattern = "^3[47]".toRegex()
        // This prefix list is tested before the "^5|^6" pattern because most of these prefixes
        // begin with 6, which that pattern would also match. For example, "650052..." yields TROY
        // only because this check runs first.
        val troyPattern = "^(9792|650052|650170|650082|650092|650173|650456|650987|650161|657366|657998|654997)".toRegex()
        // Numbers starting with 5 or 6 get the label "MASTERPASS", the same label as the fallback
        // branch. A number starting with 5, 6 or an unmatched digit therefore shows ic_mp.
        val mastercardPattern = "^5|^6".toRegex()
        val visaPattern = "^4".toRegex()

        // The branches are tried top to bottom and the first match wins. For example,
        // "4111********1111" fails 3[47], the listed prefixes and 5/6, then matches ^4, giving
        // VISA. If the masked string does not start with a digit, no pattern matches and the
        // result is MASTERPASS.
        when {
            amexPattern.containsMatchIn(cardNumber) -> "AMEX"
            troyPattern.containsMatchIn(cardNumber) -> "TROY"
            mastercardPattern.containsMatchIn(cardNumber) -> "MASTERPASS"
            visaPattern.containsMatchIn(cardNumber) -> "VISA"
            else -> "MASTERPASS"
        }
    }

    // This is null only when card or card.maskedCardNumber is null, because every detected type has an icon.
    // That case falls back to the register-card drawable below.
    val icon = when (cardType) {
        "AMEX" -> {R.drawable.ic_amex}
        "VISA" -> {R.drawable.ic_visa}
        "TROY" -> {R.drawable.ic_troy}
        "MASTERPASS"-> {R.drawable.ic_mp}
        else -> {null}
    }
    // The add-card header is drawn whether or not a card is present, and it always receives
    // onAddCardClick.
    SavedAndAddCardComponent(
      onAddCardClick
    )
    Divider()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ContentBackground, RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp,)
    ) {
        // The zero elevation and 1dp BorderColor stroke draw the card as a flat outlined box
        // instead of a shadowed surface.
        Card(
            shape = RectangleShape,
            border = BorderStroke(1.dp, BorderColor),
            elevation = 0.dp
        ) {
            Column {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ContentBackground, RectangleShape)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column {
                                Column {
                                    // An empty string is used when the card is null, so the text
                                    // slot keeps its place in the layout.
                                    Medium500Text(
                                        text = card?.name ?: "",
                                        fontSize = 15.sp,
                                        lineHeight = 20.sp
                                    )
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                Column {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // When no brand was detected, which only happens for a
                                        // null card or masked number, the register-card drawable
                                        // is shown instead.
                                        Image(painter = painterResource(icon ?: R.drawable.masterpass_register_card), contentDescription = "", alignment = Alignment.Center)
                                        Spacer(modifier = Modifier.width(6.dp))
                                        Regular400Text(
                                            text = card?.maskedCardNumber ?: "",
                                            fontSize = 13.sp,
                                            lineHeight = 15.sp
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.width(16.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End
                            ) {
                                // The change-card link appears only when cardSize is greater than
                                // 1. A null, 0 or 1 value hides it, so with cardSize = 2 the link
                                // is shown and with the default null it is not.
                                if(cardSize != null && cardSize>1){
                                        Medium500Text(
                                            text = stringResource(id = R.string.text_change_card),
                                            modifier = Modifier.clickable(onClick = MasterPassOnlySavedCardComponentMasterPassOnlySavedCardComponentClosure1x1x1x1x1x1x2x1x1(changeCardClick)),
                                            color= LinkTextColor,
                                            fontSize = 12.sp,
                                            textDecoration = TextDecoration.Underline,
                                            lineHeight = 20.sp
                                        )
                                    Spacer(modifier = Modifier.width(4.dp))
                                }
                                // The arrow image is drawn in every case, including when the
                                // change-card link is hidden, and it has no click modifier of its
                                // own.
                                Image(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
                                    contentDescription = null,
                                    modifier = Modifier
                                )
                            }
                        }
                    }
                }
                Divider(color = BorderColor)
                // The installment block appears only when the model and its masterpassCard list
                // are non-null and the list is non-empty.
                model?.masterpassCard?.let { masterpassCard ->
                    if(masterpassCard.size > 0){
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(SectionBackground, RectangleShape)
                                .padding(16.dp)
                        ) {
                            // Only the first entry is read, and any further entries are ignored.
                            // The size check above is what makes index 0 safe to access here.
                            val installmentOptions = masterpassCard[0].installmentOptions
                            val totalAmountToPaid = masterpassCard[0].totalAmountToBePaid
                            // The selection callback reaches InstallmentOptionsComponent through
                            // this closure, built from selectedInstallmentOption.
                            InstallmentOptionsComponent(
                                installmentOptions,
                                totalAmountToPaid,
                                MasterPassOnlySavedCardComponentMasterPassOnlySavedCardComponentClosure1x1x1x2x1x1x1x1(selectedInstallmentOption)
                            )
                        }
                    }
                }
            }
        }
        // The explicit comparison with false means a null flag behaves like true and hides the
        // notice. The notice sits in the outer column below the bordered card, not inside it.
        if(isInstallmentAvailable==false){
            InfoDescription(
                modifier = Modifier
                    .background(color = ContentBackground, RectangleShape)
                    .padding(top = 8.dp),
                backgroundColor = InfoBackground,
                titleColor = InfoTitleColor,
                iconTintColor = InfoIconColor,
                title = stringResource(id = R.string.title_installment_information),
                text = stringResource(id = R.string.text_installment_information)
            )
        }
    }
}
