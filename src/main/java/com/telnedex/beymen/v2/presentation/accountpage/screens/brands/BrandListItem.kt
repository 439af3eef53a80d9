/*
 * Brand list entries: a section header, or a brand name with its apiUrl.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

sealed class BrandListItem {
    data class Header(val section: String) : BrandListItem()
    data class Row(val name: String, val apiUrl: String) : BrandListItem()
}
