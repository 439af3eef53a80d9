/*
 * Holds a parameterless composable lambda that renders only the card-name placeholder string in
 * the Regular400Text style.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

val masterPassComposable: @Composable () -> Unit = {
    Regular400Text(
        text = stringResource(id = R.string.text_give_card_name_placeholder)
    )
}
