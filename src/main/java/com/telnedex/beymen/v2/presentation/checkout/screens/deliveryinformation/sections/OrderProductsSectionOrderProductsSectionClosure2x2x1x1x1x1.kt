/*
 * Shows the seller information sheet as a composable callback, built from three seller fields
 * captured at construction.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.presentation.ui.sheets.basket.SellerInfoSheet

internal class OrderProductsSectionOrderProductsSectionClosure2x2x1x1x1x1(
    private val sellerName: String?,
    private val sellerTaxNo: String?,
    private val sellerEmail: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Null fills the second and fourth arguments.
        SellerInfoSheet(sellerName, null, sellerTaxNo, null, sellerEmail)
    }
}
