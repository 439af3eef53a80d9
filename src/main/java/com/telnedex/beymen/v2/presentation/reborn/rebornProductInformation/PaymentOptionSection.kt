/*
 * Renders a payment-choice section: a title, an optional info description, then one round checkbox
 * row per value of the supplied map. Selection state is not held here. A row counts as checked
 * when its paymentType equals selectedPaymentOption's, and tapping a row only passes that entry to
 * onChecked, so the caller must update selectedPaymentOption before the check mark moves. A
 * non-null error recolours every checkbox and label. Only the selected row adds a resell-settings
 * text chosen by its payment type.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.PaymentSettings
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.ErrorColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor

/**
 * Map keys are ignored; only values are drawn, in the map's iteration order. Because rows are
 * matched by paymentType string, two entries sharing a type would both show as checked, and a null
 * selected type matches every entry whose type is also null.
 */
@Composable
fun PaymentOptionSection(
    reselSettings: ResellSettings?,
    infoDesc: String?,
    paymentSettingsWithCategory: MutableMap<String, PaymentSettings>,
    selectedPaymentOption: PaymentSettings?,
    onChecked: ((paymentOption: PaymentSettings) -> Unit),
    error: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = BackgroundColor,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleComponent(stringResource(R.string.text_payment_choices))

        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Shows the description only when infoDesc has non-whitespace text; the "" fallback
            // below cannot be reached after this check and only supplies a non-null argument.
            if (infoDesc.isNullOrBlank().not()) {
                InfoDescription(
                    text = infoDesc ?: ""
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty map leaves this column with no rows, so only the title and any
                // description appear.
                paymentSettingsWithCategory.forEach { (_, value) ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // onCheckedChange ignores the new boolean, so tapping an already checked
                        // row calls onChecked again with the same entry rather than clearing the
                        // selection.
                        CheckBox(
                            checked = (selectedPaymentOption?.paymentType == value.paymentType),
                            onCheckedChange = {
                                onChecked(value)
                            },
                            modifier = Modifier.padding(top = 3.dp),
                            shape = CircleShape,
                            color = if (error != null) ErrorColor else PrimaryTextColor
                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null displayName gives an empty label, but the row and its
                            // checkbox are still drawn.
                            Normal450Text(
                                text = value.displayName ?: "",
                                color = if (error != null) ErrorColor else PrimaryTextColor,
                                fontSize = 14.sp,
                                lineHeight = 20.sp
                            )
                            // Extra information for the selected payment type
                            if (selectedPaymentOption?.paymentType == value.paymentType)
                                // This runs only when the selected and current paymentType match,
                                // so the when below selects on the row's own type. For example,
                                // "donation" shows donationInformation, while an unlisted type or
                                // a null reselSettings yields an empty string.
                                Regular400Text(
                                    text = when (selectedPaymentOption?.paymentType) {
                                        "gift_card" -> reselSettings?.trasureCardInformation
                                            ?: ""

                                        "donation" -> reselSettings?.donationInformation
                                            ?: ""

                                        "money_transfer" -> reselSettings?.ibanInformation
                                            ?: ""

                                        else -> ""
                                    },
                                    color = SecondaryTextColor,
                                    fontSize = 11.sp,
                                    lineHeight = 16.sp
                                )
                        }

                    }
                }
            }

        }
    }

}
