/*
 * Supplies the fragment's arguments bundle for navigation arguments, and throws
 * IllegalStateException when the arguments are null.
 */
package com.telnedex.beymen.ui.returnable

import android.os.Bundle
import androidx.fragment.app.Fragment

class ReturnableSuccessFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
