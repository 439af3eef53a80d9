/*
 * Draws the inside of the invoice-address card: the current address text on the left and a
 * down-arrow icon pushed to the right edge. It reads selectedInvoiceAddress, so it recomposes
 * whenever SelectInvoiceAddressAction writes a new description.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.AddressHintColor
import com.telnedex.beymen.v2.presentation.ui.theme.AddressTextColor

internal class InvoiceAddressRow(
    private val selectedInvoiceAddress: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (selectedInvoiceAddress.value != null) {
                // The colour is chosen by exact comparison with the literal below. That literal
                // gets the hint colour, while any other text, such as "Home-Kadikoy,Istanbul" or
                // an empty string, gets the normal address colour.
                Normal450Text(
                    text = selectedInvoiceAddress.value,
                    style = TextStyle(
                        color = if (selectedInvoiceAddress.value == "Adres Seçiniz") {
                            AddressHintColor
                        } else {
                            AddressTextColor
                        },
                        fontSize = 14.sp
                    )
                )
            }

            // The filling weighted spacer pushes the icon to the row's end whatever the text
            // length.
            Spacer(modifier = Modifier.weight(1.0f, true))
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_bottom_arrow
                ),
                contentDescription = ""
            )
        }
    }
}
