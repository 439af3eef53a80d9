/*
 * Holds the two colour tones a chip can use: gray or white.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

enum class ChipTone { GRAY, WHITE }
