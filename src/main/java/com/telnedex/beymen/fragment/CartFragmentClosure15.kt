/*
 * Runnable that, when run, paints the gift-pack overlay with the black_transparent color;
 * `context!!` throws if the fragment has no context then.
 */
package com.telnedex.beymen.fragment

import androidx.core.content.ContextCompat
import com.telnedex.beymen.R

internal class CartFragmentClosure15(private val fragment: CartFragment) : Runnable {
    override fun run() {
        fragment.binding.giftPackOverlay.overlay.setBackgroundColor(ContextCompat.getColor(fragment.context!!, R.color.black_transparent))
    }
}
