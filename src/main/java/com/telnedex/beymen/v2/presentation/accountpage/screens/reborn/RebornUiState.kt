/*
 * Holds the Reborn screen's loaded list, spinner flag, optional error text and whether nothing was
 * found.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import com.telnedex.beymen.v2.data.model.response.reborn.RebornApplicationModel

data class RebornUiState(
    val rebornList: List<RebornApplicationModel> = emptyList(),
    val isLoading: Boolean = false,
    var errorMessage: String? = null,
    val isListEmpty: Boolean = false
)
