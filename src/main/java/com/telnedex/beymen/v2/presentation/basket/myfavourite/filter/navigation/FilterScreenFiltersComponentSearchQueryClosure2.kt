/*
 * Each call creates a new MutableState whose initial value is an empty string.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FilterScreenFiltersComponentSearchQueryClosure2 : () -> MutableState<String> {

    override fun invoke() = mutableStateOf("")
}
