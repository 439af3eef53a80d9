package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.Composable

// changed carries the caller's recomposition flags, which the Compose compiler passes on.
internal class StockCheckInStoreStockCheckInStoreNoticeClosure2(private val text: String, changed: Int) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        StockCheckInStoreNotice(text)
    }
}
