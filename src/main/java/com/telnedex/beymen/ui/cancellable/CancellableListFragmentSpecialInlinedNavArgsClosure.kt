/*
 * Supplies the fragment's argument bundle when invoked, and throws IllegalStateException if the
 * fragment has no arguments.
 */
package com.telnedex.beymen.ui.cancellable

import android.os.Bundle
import androidx.fragment.app.Fragment

class CancellableListFragmentSpecialInlinedNavArgsClosure(private val fragment:Fragment) : () -> Bundle {

    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
