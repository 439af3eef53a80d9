/*
 * Returns the fragment's arguments bundle when invoked, and throws IllegalStateException naming
 * the fragment if no arguments were set.
 */
package com.telnedex.beymen.ui.cancellable

import android.os.Bundle
import androidx.fragment.app.Fragment

class CancellableSuccessFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.getArguments() ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
