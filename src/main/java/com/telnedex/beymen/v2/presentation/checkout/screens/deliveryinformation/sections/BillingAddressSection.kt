/*
 * Renders the billing address block as a title row with an underlined add-new-address link, above
 * a selection card that shows the chosen address or a placeholder. Both clicks go straight to the
 * caller's callbacks, so the block keeps no state and redraws from its parameters alone.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.theme.cardBackground
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
fun BillingAddressSection(
    modifier: Modifier = Modifier,
    fieldName: String? = null,
    value: String?,
    errorBillingAddress: String? = null,
    placeHolder: String = "",
    onAddNewAddressClick: () -> Unit = {},
    onSelectionCardClick: () -> Unit = {}
) {
    // The caller's modifier is applied first, then the card background is painted behind the
    // content across the column's full width.
    Column(
        modifier = modifier
            .drawBehind {
                drawRect(color = cardBackground)
            }
            .fillMaxWidth(1f)
    ) {

        SectionTitle(
            title = stringResource(id = R.string.txt_billing_address),
            endContent = {
                Medium500Text(
                    text = stringResource(R.string.add_new_address_title),
                    modifier = Modifier.clickable(onClick = { onAddNewAddressClick() }),
                    color = textColor,
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 22.sp
                )
            }
        )

        SelectionCard(
            modifier = Modifier
                .padding(16.dp),
            label = fieldName,
            value = value,
            placeHolder = placeHolder,
            onClick = onSelectionCardClick,
            isError = errorBillingAddress != null && (value.isNullOrBlank()),
            errorText = errorBillingAddress,
        )
    }
}
