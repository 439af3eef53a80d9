/*
 * Each call builds a new observable state holding an empty string.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.mutableStateOf

internal object FilterScreenFilterListComponentSearchQueryClosure2 : () -> Any? {
    override fun invoke(): Any = mutableStateOf(value = "")
}
