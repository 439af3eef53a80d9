/*
 * Callback that takes a size, a color option and a String, and ignores all three.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption

internal object ProductSummarySheetProductSummarySheetClosure5 : Function3<NewSize, ColorOption, String, Unit> { override fun invoke(p1: NewSize, p2: ColorOption, p3: String) {} }
