/*
 * Draws a 26 dp icon whose drawable comes from a MutableIntState shared with the toggle closures,
 * so their writes swap the image shown. A null content description gives the icon no accessibility
 * label.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure5x1x1x4(
    private val icon: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // icon is read here so state changes recompose this lambda.
        Icon(painterResource(icon.intValue), null, Modifier.size(26.dp))
    }
}
