/*
 * Balloon placement beside the highlight; AUTO chooses by screen half.
 */
package com.example.tutorialtooltip.viewBinding

enum class BalloonPosition {
    TOP, BOTTOM, AUTO
}
