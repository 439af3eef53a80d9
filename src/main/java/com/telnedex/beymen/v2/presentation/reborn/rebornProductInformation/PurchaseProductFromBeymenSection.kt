/*
 * Renders a yes/no question about whether the product came from the store, and on a yes answer
 * also shows a description and an invoice or order number input. The caller owns the chosen answer
 * and the typed number, passing them in as value and valueInvoiceOrOrderNumber and receiving
 * changes only through the two callbacks. The only local state is whether the dropdown is open:
 * the selection card opens it, and picking an item or dismissing closes it.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.blackColor

/**
 * onClickDropDownItem defaults to a no-op, so without it items only close the menu and the shown
 * answer stays as passed in.
 */
@Composable
fun PurchaseProductFromBeymenSection(
    value: String?,
    desc: String?,
    onClickDropDownItem: (String) -> Unit = {},
    errorPurchaseProductFromBeymen: String?,
    valueInvoiceOrOrderNumber: String,
    onValueChangeInvoiceOrOrderNumber: (String) -> Unit,
) {
    // remember keeps the flag across recompositions, and it starts false so the menu is closed on
    // first display.
    var isDropDownExpanded: Boolean by remember {
        mutableStateOf(false)
    }
    // The list is rebuilt on every recomposition, and its strings are passed unchanged to
    // onClickDropDownItem, so the caller must store them as is for the "Evet" check below to
    // match.
    val list = arrayListOf(
        "Evet",
        "Hayır",
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            val productFromBeymen = stringResource(id = R.string.product_from_beymen)
            val hintProductFromBeymen = stringResource(id = R.string.hint_product_from_beymen)
            // Any non-null error both marks the card as in error and supplies its text, while null
            // clears both.
            val hasError = errorPurchaseProductFromBeymen != null
            SelectionCard(
                label = productFromBeymen,
                placeHolder = hintProductFromBeymen,
                value = value,
                enabled = true,
                onClick = {
                    isDropDownExpanded = true
                },
                isError = hasError,
                errorText = errorPurchaseProductFromBeymen
            )
            // Dismissing by tapping outside only closes the menu and reports no selection to the
            // caller.
            DropdownMenu(
                expanded = isDropDownExpanded,
                onDismissRequest = {
                    isDropDownExpanded = false
                },
            ) {
                // Each item's click first closes the menu and then reports the item, so the menu
                // is hidden even if the caller ignores the choice.
                list.forEach { item ->
                    DropdownMenuItem(
                        onClick = {
                            isDropDownExpanded = false
                            onClickDropDownItem(item)
                        },
                        enabled = true
                    ) {
                        Normal450Text(
                            text = item,
                            fontSize = 14.sp,
                            color = blackColor,
                            lineHeight = 20.sp
                        )
                    }
                }
            }
        }
        // The invoice or order number is only asked for when "Evet" is selected
        if (value == "Evet") {
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            // A null desc is shown as empty text rather than hiding the description component.
            InfoDescription(
                text = desc.orEmpty()
            )
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            val invoiceOrOrderNumber = stringResource(id = R.string.invoice_or_order_number)
            val hintInvoiceOrOrderNumber =
                stringResource(id = R.string.hint_invoice_or_order_number)
            // The invoice field never shows an error here, since isError is always false and
            // errorMessage always null.
            FormField(
                label = invoiceOrOrderNumber,
                placeholder = hintInvoiceOrOrderNumber,
                value = valueInvoiceOrOrderNumber,
                inputType = FormFieldInputType.TEXT,
                onValueChange = onValueChangeInvoiceOrOrderNumber,
                isError = false,
                errorMessage = null
            )
        }
    }
}
