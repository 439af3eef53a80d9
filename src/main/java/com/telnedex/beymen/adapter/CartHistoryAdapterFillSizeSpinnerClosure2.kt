package com.telnedex.beymen.adapter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

// Gives the view a rounded-rectangle outline with an 8px corner radius.
class CartHistoryAdapterFillSizeSpinnerClosure2 : ViewOutlineProvider() {
    /**
     * Bounds follow the view's current size, so the outline tracks the view each time it is laid
     * out.
     */
    override fun getOutline(view: View, outline: Outline) {
        val baseValue = view.width
        // Radius 8f is in pixels, not dp, so corners look smaller on denser screens.
        outline.setRoundRect(0, 0, baseValue, view.height, 8f)
    }
}
