package com.telnedex.beymen.v2.presentation.ui.components

/**
 * Bottom navigation tabs, by the label stored as "CurrentBottomNavItem" (the tab titles, as the
 * basket stores "Sepet").
 */
enum class BottomAppBarLabel(val labelname: String) {
    PROFILE("Hesabım"),
    FAVORITE("Favorilerim"),
    SEARCH("Arama")
}
