/*
 * Callback that takes a String and does nothing with it.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

internal object ProductSummarySheetProductSummarySheetClosure : Function1<String, Unit> { override fun invoke(p1: String) {} }
