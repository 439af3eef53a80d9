/*
 * Single callback fired when a tutorial ends, unless dismissed silently.
 */
package com.example.tutorialtooltip.viewBinding

fun interface OnTutorialFinish {
    fun onFinish()
}
