/*
 * Shows the invoice card item only for corporate customers, preceded by a 16 dp gap, using the
 * captured media model.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.returnrequest.MediaModelDataPass
import com.telnedex.beymen.v2.presentation.returnrequest.components.showInvoiceCard

internal class ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x6(
    private val isCorporate: Boolean?,
    private val mediaModel: MediaModelDataPass?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Null and false both produce no content; only an explicit true draws the spacer and card,
        // and the media model is passed on even if it is null.
        isCorporate?.let { isCorporateCustomer ->
            if (isCorporateCustomer) {
                Spacer(modifier = Modifier.height(16.dp))
                showInvoiceCard(
                    mediaModel = mediaModel
                )
            }
        }
    }
}
