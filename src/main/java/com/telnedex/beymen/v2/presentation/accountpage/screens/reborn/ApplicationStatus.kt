package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Colour and icon for a reborn application's sub-status code, looked up by [code] in
 * RebornApplicationCard. The server's sub-status codes are not named anywhere in this tree, so no
 * entries are listed yet: every code takes the card's neutral fallback until they are added here.
 */
enum class ApplicationStatus(val code: String, val color: Color, val icon: ImageVector);
