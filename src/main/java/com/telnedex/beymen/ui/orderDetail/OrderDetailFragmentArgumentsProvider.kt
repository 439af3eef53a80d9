/*
 * Supplies a fragment's argument Bundle as a zero-argument function so the lookup happens only
 * when invoked.
 */
package com.telnedex.beymen.ui.orderDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * @suppress
 */
internal class OrderDetailFragmentArgumentsProvider(private val thisNavArgs: Fragment) : Function0<android.os.Bundle> {

    /**
     * @suppress
     */
    override operator fun invoke(): android.os.Bundle {
        // Throws instead of returning an empty Bundle when no arguments were set.
        return thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }


}
