/*
 * Creates a new MutableState holding an empty query string each time it is invoked.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BrandsScreenBrandsScreenQueryClosure2 : () -> MutableState<String> {

    override fun invoke(): MutableState<String> = mutableStateOf("")
}
