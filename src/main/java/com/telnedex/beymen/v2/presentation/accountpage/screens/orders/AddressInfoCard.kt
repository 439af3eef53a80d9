/*
 * Renders a full-width, flat white card with rounded corners: a localized title, a divider, then
 * an address block built from the passed-in description, name, phone and address strings.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text

@Composable
fun AddressInfoCard(@StringRes titleRes: Int, name: String, phone: String, addressDescription: String, address: String, isTitleBold: Boolean = false) {
    // Padding is on top only, so stacked cards sit 16dp apart while their sides stay flush with
    // the parent; zero elevation draws no shadow.
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp), shape = RoundedCornerShape(6.dp), backgroundColor = Color.White, elevation = 0.dp) {
        Column(modifier = Modifier) {
            // titleRes must be a valid string resource id; isTitleBold only switches the title
            // weight between bold and normal.
            Normal450Text(text = stringResource(titleRes), fontWeight = if (isTitleBold) FontWeight.Bold else FontWeight.Normal, modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp))
            Divider()
            Column(modifier = Modifier.padding(16.dp)) {
                Medium500Text(text = addressDescription)
                // Joined with a spaced hyphen, so name "A" and phone "5" show as "A - 5"; empty
                // inputs still leave the hyphen.
                Normal450Text(text = "$name - $phone")
                Spacer(modifier = Modifier.height(4.dp))
                Normal450Text(text = address)
            }
        }
    }
}
