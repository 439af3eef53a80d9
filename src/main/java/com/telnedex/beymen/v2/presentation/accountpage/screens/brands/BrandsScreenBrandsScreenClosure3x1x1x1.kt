/*
 * Text-change callback that stores each new input string in the shared query state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

import androidx.compose.runtime.MutableState

internal class BrandsScreenBrandsScreenClosure3x1x1x1(
    private val query: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        query.value = it
    }
}
