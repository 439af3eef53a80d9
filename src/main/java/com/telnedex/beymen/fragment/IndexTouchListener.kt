package com.telnedex.beymen.fragment

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sliding a finger along the brand index scrolls the brand list to the entry under the finger.
 */
class IndexTouchListener(private val fragment: BrandFragment, private val indexList: RecyclerView) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val child = indexList.findChildViewUnder(event.x, event.y) ?: return false
            val position = indexList.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) {
                BrandIndexClickListener(fragment).onItemClick(position)
            }
        }
        // The index list still gets the touch, so a tap on an entry also reaches its own listener.
        return false
    }
}
