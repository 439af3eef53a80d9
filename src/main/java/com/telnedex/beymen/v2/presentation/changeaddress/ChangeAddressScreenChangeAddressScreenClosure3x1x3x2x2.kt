/*
 * Renders the invoice-address field of an exposed dropdown box: a bordered, flat card showing the
 * current invoice text, which opens the invoice address sheet on click, followed by a dropdown
 * menu with no items. The click action gets the same state holders the card reads. A selection
 * made in the sheet therefore recomposes the card with the new text.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.theme.CardBorderColor
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterialApi::class)
internal class ChangeAddressScreenChangeAddressScreenClosure3x1x3x2x2(
    private val activity: Activity,
    private val selectedInvAddress: MutableState<AddressModel>,
    private val selectedInvoiceAddressId: AtomicReference<String?>,
    private val  selectedInvoiceAddress: MutableState<String>,
    private val context: Context,
    private val isExpandedInvoice: MutableState<Boolean>
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {

    @Composable
    override fun invoke(
        exposedDropdownMenuBoxScope: ExposedDropdownMenuBoxScope
    ) {
        // The click action is rebuilt on every recomposition, but it wraps the same state holders,
        // so what it does stays the same.
        Card(
            onClick = ShowInvoiceAddressSheetAction(
                activity,
                selectedInvAddress,
                selectedInvoiceAddressId,
                selectedInvoiceAddress,
                context
            ),
            shape = RectangleShape,
            elevation = 0.dp,
            border = BorderStroke(1.dp, CardBorderColor),
            content = { InvoiceAddressRow(selectedInvoiceAddress).invoke() }
        )
        // The menu shows while isExpandedInvoice is true, and exposedDropdownSize(true) sizes it
        // to the box's anchor.
        DropdownMenu(
            expanded = isExpandedInvoice.value,
            modifier = with(exposedDropdownMenuBoxScope) { Modifier.exposedDropdownSize(true) },
            content = {},
            onDismissRequest = remember {
                // The dismiss callback is remembered, so the same instance, which sets
                // isExpandedInvoice to false, survives recompositions.
                CloseInvoiceDropdownAction(
                    isExpandedInvoice
                )
            }
        )
    }
}
