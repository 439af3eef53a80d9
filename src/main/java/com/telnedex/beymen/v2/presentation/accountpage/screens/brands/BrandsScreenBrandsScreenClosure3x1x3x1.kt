/*
 * Clear action that resets the shared query state to an empty string.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

import androidx.compose.runtime.MutableState

internal class BrandsScreenBrandsScreenClosure3x1x3x1(
    private val query: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        query.value = ""
    }
}
