/*
 * Three placement values, TOP, BOTTOM and AUTO, for positioning a tooltip.
 */
package com.example.tutorialtooltip.compose

enum class TooltipPosition { TOP, BOTTOM, AUTO }
